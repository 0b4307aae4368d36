/*
 * Maps a health problem entry of the passive challenge detail response to HealthProblem and back.
 * It reads the three keys listed in RESPONSE_NAMES in a loop and writes them in the same order.
 * Only id is required; name and description pass through as nullable strings.
 */
package app.graphql.adapter

import app.graphql.PassiveChallengeDetailQuery.HealthProblem
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CategoryAdapter3 : Adapter<HealthProblem> {
  private val RESPONSE_NAMES = listOf("id", "name", "description")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      HealthProblem {
    var id: String? = null
    var name: String? = null
    var description: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // If the id key never appears, id stays null and the !! throws a NullPointerException, so a
    // response without id fails the whole parse instead of yielding a partial object.
    return HealthProblem(
        id = id!!,
        name = name,
        description = description
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: HealthProblem
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
  }
}
