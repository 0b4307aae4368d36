/*
 * Parses and serializes the goal contents query data: one optional nested object, handed to
 * HomeFeedAdapter.
 */
package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object GetGoalContentsAdapter : Adapter<GetGoalContentsQuery.Data> {
  /**
   * The JSON key getGoalContents differs from the model property goalContents, so this list and
   * the writer below must keep the JSON spelling.
   */
  public val RESPONSE_NAMES: List<String> = listOf("getGoalContents")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetGoalContentsQuery.Data {
    var goalContents: GetGoalContentsQuery.GetGoalContents? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Index 0 is the only entry in RESPONSE_NAMES, and any other result from selectName ends
        // the loop.
        0 -> goalContents = HomeFeedAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetGoalContentsQuery.Data(
      goalContents = goalContents
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetGoalContentsQuery.Data,
  ) {
    writer.name("getGoalContents")
    // Writes null as JSON null through the nullable wrapper, so the key is always present in the
    // output.
    HomeFeedAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.goalContents)

  }
}
