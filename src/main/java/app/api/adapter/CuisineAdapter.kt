/*
 * Maps a JSON object's id, name and en_name keys to and from Tasks2.Goal2, reading keys in any
 * order until the object is exhausted and writing them back in list order. Only id is required;
 * name and en_name may be absent or null.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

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
    // Unknown keys are skipped by selectName; its -1 at the end of the object falls into else and
    // stops the loop.
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // If no id key was read, id!! throws NullPointerException before a Goal2 is built.
    return Tasks2.Goal2(
      id = id!!,
      name = name,
      en_name = enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.Goal2,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
  }
}
