/*
 * Maps a JSON object's id, name and startsAfter keys to and from Tasks2.BasePhase, with the same
 * shape as NameStartsAfterAdapter but a different type. Every field is a nullable string; for
 * example, {"startsAfter":"3"} decodes to id null, name null and startsAfter "3".
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StartsAfterItemAdapter : Adapter<Tasks2.BasePhase> {
  private val fieldNames = listOf(
    "id",
    "name",
    "startsAfter"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Tasks2.BasePhase {
    var id: String? = null
    var name: String? = null
    var startsAfter: String? = null
    // Keys may arrive in any order; unknown ones are skipped, and the -1 returned at the end of
    // the object stops the loop.
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> startsAfter = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Tasks2.BasePhase(
      id = id,
      name = name,
      startsAfter = startsAfter
    )
  }

  /**
   * Writes the three keys in list order without beginObject or endObject, so the caller must wrap
   * the output in an object.
   */
  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.BasePhase,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("startsAfter")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.startsAfter)
  }
}
