/*
 * Reads and writes the completed challenges query data, whose single optional field
 * getUserFinishedList is delegated to NextStepAdapter. fromJson collects the field while
 * selectName matches and returns Data. toJson writes it back under the same key.
 */
package app.graphql.adapter

import app.graphql.GetCompletedChallengesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object GetUserFinishedListAdapter : Adapter<GetCompletedChallengesQuery.Data> {
  public val RESPONSE_NAMES: List<String> = listOf("getUserFinishedList")

  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetCompletedChallengesQuery.Data {
    // Starts null and stays null unless the key appears with an object, so the returned Data may
    // hold null.
    var userFinishedList: GetCompletedChallengesQuery.GetUserFinishedList? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> userFinishedList = NextStepAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetCompletedChallengesQuery.Data(
      getUserFinishedList = userFinishedList
    )
  }

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetCompletedChallengesQuery.Data,
  ) {
    writer.name("getUserFinishedList")
    // obj() writes the nested value as its own JSON object through NextStepAdapter, while
    // nullable() writes a null value directly.
    NextStepAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getUserFinishedList)

  }
}
