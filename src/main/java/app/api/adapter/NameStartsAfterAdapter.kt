package app.api.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.api.json.JsonReader
import app.api.json.JsonWriter

/**
 * Has the same keys and nullability as StartsAfterItemAdapter but produces Tasks2.BeginningPhase.
 */
object NameStartsAfterAdapter : Adapter<Tasks2.BeginningPhase> {
  private val fieldNames = listOf(
    "id",
    "name",
    "startsAfter"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Tasks2.BeginningPhase {
    var id: String? = null
    var name: String? = null
    var startsAfter: String? = null
    // All three fields are nullable. A missing or JSON-null key yields null, and a duplicated key
    // keeps the last value.
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> startsAfter = Adapters.nullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Tasks2.BeginningPhase(
      id = id,
      name = name,
      startsAfter = startsAfter
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.BeginningPhase,
  ) {
    writer.name("id")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("startsAfter")
    Adapters.nullableStringAdapter.toJson(writer, customScalarAdapters, value.startsAfter)
  }
}
