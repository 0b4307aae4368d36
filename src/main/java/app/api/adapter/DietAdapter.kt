/*
 * Maps a JSON object's id, name and en_name keys to and from Tasks2.Goal; RecipeSummaryAdapter
 * wraps it with obj() to read and write each entry of an article's goals list. id is required, and
 * the other two may be absent or null.
 */
package app.api.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object DietAdapter : Adapter<Tasks2.Goal> {
  private val fieldNames = listOf(
    "id",
    "name",
    "en_name"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Tasks2.Goal {
    var id: String? = null
    var name: String? = null
    var enName: String? = null
    // The loop ends when selectName returns -1 at the end of the object; unknown keys are skipped,
    // and a repeated key keeps its last value.
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // A missing id makes id!! throw NullPointerException.
    return Tasks2.Goal(
      id = id!!,
      name = name,
      en_name = enName
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.Goal,
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    writer.name("en_name")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
  }
}
