package app.graphql.adapter

import app.graphql.GetEventsQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Maps one event entry with three optional strings. Absent keys leave the property null.
 */
internal object LinkAdapter: Adapter<GetEventsQuery.GetEventList> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetEventsQuery.GetEventList {
    var name: String? = null
    var description: String? = null
    var externalUrl: String? = null

    while (true) {
      // Branch numbers are positions in RESPONSE_NAMES. Any other result ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> externalUrl = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return GetEventsQuery.GetEventList(
        name = name,
        description = description,
        externalUrl = externalUrl
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetEventsQuery.GetEventList) {
    // Keys match RESPONSE_NAMES, so what is written here reads back through fromJson.
    writer.name("name")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)

    writer.name("description")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)

    writer.name("externalUrl")
    Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.externalUrl)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "name",
    "description",
    "externalUrl"
  )
}
