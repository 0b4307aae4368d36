/*
 * Converts one goal entry of GetGoalContentsQuery between JSON and Goal, with a required id and an
 * optional name and en_name. fromJson and toJson use the same three keys in the same order.
 */
package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object NameIdAdapter : Adapter<GetGoalContentsQuery.Goal> {
  private val RESPONSE_NAMES = listOf("id", "name", "en_name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetGoalContentsQuery.Goal {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // id is the only field read with the non-nullable StringAdapter.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A goal object without an id makes !! throw NullPointerException, while name and enName just
    // stay null.
    return GetGoalContentsQuery.Goal(
        id = id!!,
        name = name,
        enName = enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetGoalContentsQuery.Goal
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    // The Kotlin property is enName, but the JSON key stays en_name to match RESPONSE_NAMES, so a
    // written goal reads back the same way.
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
  }
}
