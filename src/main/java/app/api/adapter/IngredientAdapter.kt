/*
 * Maps a JSON object's id, name and en_name keys to and from Tasks2.Goal1, reading keys in any
 * order and writing them back in list order. id goes through the non-null StringAdapter and is
 * required; name and en_name may be absent or null.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IngredientAdapter : Adapter<Tasks2.Goal1> {
  private val fieldNames = listOf(
    "id",
    "name",
    "en_name"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Tasks2.Goal1 {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    // Unknown keys are skipped by selectName; the -1 it returns at the end of the object ends the
    // loop.
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // id!! throws NullPointerException when the object had no id key.
    return Tasks2.Goal1(
      id = id!!,
      name = name,
      en_name = enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.Goal1,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
  }
}
