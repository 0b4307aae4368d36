/*
 * Handles one goal of GetMyProfileShortQuery, moving "id", "name" and "en_name" between JSON and
 * GetMyProfileShortQuery.Goal. Only "id" is required; the two name fields accept JSON null and
 * stay null when absent.
 */
package app.graphql.adapter

import app.graphql.GetMyProfileShortQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object NamedItemAdapter7 : Adapter<GetMyProfileShortQuery.Goal> {
  private val RESPONSE_NAMES = listOf("id", "name", "en_name")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetMyProfileShortQuery.Goal {
    var id: String? = null
    var name: String? = null
    var enName: String? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }

    // With no "id" key the local id is still null here, so the !! throws a NullPointerException;
    // {"name": "Sleep"} fails, while {"id": "g1"} gives Goal("g1", null, null).
    return GetMyProfileShortQuery.Goal(
        id!!,
        name,
        enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMyProfileShortQuery.Goal
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    // The JSON key keeps its underscore while the Kotlin property is enName, so "en_name" must
    // stay spelled the same here and in RESPONSE_NAMES.
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
  }
}
