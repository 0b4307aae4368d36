/*
 * Converts the getContents result of the goal challenge contents query between JSON and its Data
 * object. fromJson walks the object's keys and passes the list under getContents to GoalAdapter3
 * element by element; toJson writes that one key back.
 */
package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ContentsAdapter : Adapter<GetGoalChallengeContentsQuery.Data> {
  private val FIELD_NAMES: List<String> = listOf("getContents")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetGoalChallengeContentsQuery.Data {
    var contents: List<GetGoalChallengeContentsQuery.GetContent>? = null

    while (true) {
      // selectName returns the key's index in FIELD_NAMES, skips keys that are not listed, and
      // returns -1 once the object has no more keys, which ends the loop.
      when (reader.selectName(FIELD_NAMES)) {
        0 ->
            contents = GoalAdapter3.obj().list().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetGoalChallengeContentsQuery.Data(
        getContents = contents
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: GetGoalChallengeContentsQuery.Data
  ) {
    writer.name("getContents")
    GoalAdapter3.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.getContents)
  }
}
