package app.api.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.json.JsonReader
import app.api.json.JsonWriter

/**
 * Uses the same two keys as IdNamePairAdapter but builds Tasks2.BaseCountdownType, so the two
 * adapters are not interchangeable.
 */
object IdNameAdapter2 : Adapter<Tasks2.BaseCountdownType> {
  private val fieldNames = listOf(
    "id",
    "name"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Tasks2.BaseCountdownType {
    var id: String? = null
    var name: String? = null
    // Both fields are optional. A missing key leaves null, and a repeated key keeps its last
    // value.
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Tasks2.BaseCountdownType(
      id = id,
      name = name
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.BaseCountdownType,
  ) {
    writer.name("id")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
