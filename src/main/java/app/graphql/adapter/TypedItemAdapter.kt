/*
 * Converts one goal of GetGoalChallengeContentsQuery between JSON and
 * GetGoalChallengeContentsQuery.Goal. Three fields are plain strings, while "type" becomes the
 * app's GoalType through IdStringAdapter from app.adapter. Only "id" is required.
 */
package app.graphql.adapter

import app.adapter.IdStringAdapter
import app.graphql.GetGoalChallengeContentsQuery
import app.model.GoalType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable

object TypedItemAdapter : Adapter<GetGoalChallengeContentsQuery.Goal> {
  private val RESPONSE_NAMES = listOf("id", "name", "en_name", "type")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetGoalChallengeContentsQuery.Goal {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    var type: GoalType? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() answers a JSON null with null before IdStringAdapter is called, so
        // IdStringAdapter only ever reads non-null values.
        3 -> type = IdStringAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // An object without "id" leaves id null, and the !! throws a NullPointerException; when "id"
    // is present, a missing "name", "en_name" or "type" simply stays null.
    return GetGoalChallengeContentsQuery.Goal(
        id!!,
        name,
        enName,
        type
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetGoalChallengeContentsQuery.Goal
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)

    writer.name("type")
    // Writing goes through the same nullable wrapper, so a null type is written as JSON null and
    // IdStringAdapter receives only non-null GoalType values.
    IdStringAdapter.nullable().toJson(writer, customScalarAdapters, value.type)
  }
}
