/*
 * Maps a JSON object's id and name keys to and from Tasks2.BaseCountdownType. Both fields are
 * nullable, so fromJson never fails on a missing key: an empty object {} yields a value with id
 * and name both null.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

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
    // Reads keys in any order; selectName skips unknown ones and returns -1 at the end of the
    // object, which breaks the loop.
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
  }
}
