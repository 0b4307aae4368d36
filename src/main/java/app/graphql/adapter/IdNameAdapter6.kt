/*
 * Converts the type object of GetChallengeSurveyQuery between JSON and
 * GetChallengeSurveyQuery.Type, reading and writing both "id" and "name" as nullable strings.
 * Because neither field is required, an empty object gives Type(null, null) instead of an error.
 */
package app.graphql.adapter

import app.graphql.GetChallengeSurveyQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameAdapter6 : Adapter<GetChallengeSurveyQuery.Type> {
  private val RESPONSE_NAMES = listOf("id", "name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetChallengeSurveyQuery.Type {
    var id: String? = null
    var name: String? = null

    // Keys may come in either order; selectName maps "id" to 0 and "name" to 1, and any other
    // result ends the loop.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    return GetChallengeSurveyQuery.Type(id, name)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetChallengeSurveyQuery.Type
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
