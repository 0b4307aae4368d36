/*
 * Maps a JSON object's id and name keys to and from Tasks2.BeginningCountdownType, with the same
 * shape as IdNameAdapter2 but a different target type. Every field is nullable, so input such as
 * {"name":"x"} decodes to id null and name "x".
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNamePairAdapter : Adapter<Tasks2.BeginningCountdownType> {
  private val fieldNames = listOf(
    "id",
    "name"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Tasks2.BeginningCountdownType {
    var id: String? = null
    var name: String? = null
    // Each known key is decoded when it is met. The loop stops on the -1 that selectName returns
    // once no keys remain, and toJson later writes both keys even when they are null.
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Tasks2.BeginningCountdownType(
      id = id,
      name = name
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.BeginningCountdownType,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
