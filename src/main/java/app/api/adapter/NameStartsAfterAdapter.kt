/*
 * Maps a JSON object's id, name and startsAfter keys to and from Tasks2.BeginningPhase. All three
 * are nullable strings, so a key that is absent or JSON null leaves its field null, and fromJson
 * does not fail on partial objects. toJson writes all three keys in list order and emits null for
 * unset fields.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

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
    // selectName returns the matching index into fieldNames, skips unrecognised keys and returns
    // -1 when the object ends, which breaks the loop.
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> startsAfter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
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
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("startsAfter")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startsAfter)
  }
}
