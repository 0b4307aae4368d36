/*
 * Converts a goal of the active challenge detail response to Goal and back, with a required id and
 * a nullable name and en_name. Keys are matched by their index in RESPONSE_NAMES and written in
 * that same order.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery.Goal
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TagAdapter2 : Adapter<Goal> {
  private val RESPONSE_NAMES = listOf("id", "name", "en_name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Goal {
    var id: String? = null
    var name: String? = null
    var enName: String? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // id!! throws a NullPointerException when the id key was never read, so an object lacking it
    // aborts the parse. The constructor parameter is en_name, while the local is enName.
    return Goal(
        id = id!!,
        name = name,
        en_name = enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Goal
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
  }
}
