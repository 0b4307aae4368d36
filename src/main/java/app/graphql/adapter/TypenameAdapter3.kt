/*
 * Converts GetMyDayQuery.EarlyDay, which pairs the object's __typename with fields that
 * ChallengeDetailsAdapter reads from the same JSON object. fromJson needs two passes over that
 * object: the first picks up __typename, and after a rewind the second lets the fragment adapter
 * read its own fields. toJson writes both parts into a single object.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.api.adapter.ChallengeDetailsAdapter
import app.graphql.GetMyDayQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypenameAdapter3 : Adapter<GetMyDayQuery.EarlyDay> {
  private val fieldNames = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyDayQuery.EarlyDay {
    var typename: String? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Read the same object again for the fragment fields
    reader.rewind()
    // ChallengeDetailsAdapter is called without obj(), so it reads fields of the current object
    // rather than a nested one.
    val tasks = ChallengeDetailsAdapter.fromJson(reader, customScalarAdapters)
    return GetMyDayQuery.EarlyDay(
      __typename = typename!!,
      tasks = tasks
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyDayQuery.EarlyDay) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // For the same reason, its fields are written into the object that already holds __typename.
    ChallengeDetailsAdapter.toJson(writer, customScalarAdapters, value.tasks)
  }
}
