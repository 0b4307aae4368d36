package app.api.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.json.JsonReader
import app.api.json.JsonWriter

/**
 * Tasks2.Goal2 uses the same three keys as the other goal adapters, and only id is mandatory.
 */
object CuisineAdapter : Adapter<Tasks2.Goal2> {
  private val fieldNames = listOf(
    "id",
    "name",
    "en_name"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Tasks2.Goal2 {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    while (true) {
      when (reader.selectName(fieldNames)){
        // id is read with the non-null adapter, while name and en_name accept JSON null.
        0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing "id" makes id!! throw NullPointerException after the loop ends. A repeated key
    // keeps its last value.
    return Tasks2.Goal2(
      id = id!!,
      name = name,
      enName = enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.Goal2,
  ) {
    writer.name("id")
    Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
  }
}
