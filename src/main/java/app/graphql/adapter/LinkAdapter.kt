/*
 * Converts GetEventsQuery.GetEventList to and from JSON with three optional string fields: name,
 * description and externalUrl. Reading fills whichever keys appear. Writing always emits all three
 * keys, using JSON null for absent values.
 */
package app.graphql.adapter

import app.graphql.GetEventsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object LinkAdapter: Adapter<GetEventsQuery.GetEventList> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsQuery.GetEventList {
    var name: String? = null
    var description: String? = null
    var externalUrl: String? = null

    while (true) {
      // Branch numbers follow the order of RESPONSE_NAMES: 0 is name, 1 is description, 2 is
      // externalUrl.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> externalUrl = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field may be null, so an object with none of the three keys still builds a
    // GetEventList with all properties null.
    return GetEventsQuery.GetEventList(
        name = name,
        description = description,
        externalUrl = externalUrl
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEventsQuery.GetEventList) {
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("description")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("externalUrl")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalUrl)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "name",
    "description",
    "externalUrl"
  )
}
