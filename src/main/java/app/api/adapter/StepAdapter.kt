/*
 * Maps a JSON object's id, text, duration and status keys to and from Tasks2.Directive, where
 * status is a ChallengeProgressionStatus converted by DirectionAdapter. All four fields are
 * nullable: absent keys and JSON nulls leave them null. toJson writes every key in list order,
 * even when its value is null.
 */
package app.api.adapter

import app.adapter.DirectionAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.ChallengeProgressionStatus

object Directive2Adapter : Adapter<Tasks2.Directive> {
  private val fieldNames = listOf(
    "id",
    "text",
    "duration",
    "status"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters,
  ): Tasks2.Directive {
    var id: String? = null
    var text: String? = null
    var duration: String? = null
    var status: ChallengeProgressionStatus? = null
    // selectName skips unknown keys and returns -1 at the end of the object, which ends the loop;
    // a repeated key keeps its last value.
    while (true) {
      when (reader.selectName(fieldNames)){
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> text = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> duration = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        // nullable() checks for a JSON null first, so a null status is kept as null rather than
        // passed to DirectionAdapter.
        3 -> status = DirectionAdapter.nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return Tasks2.Directive(
      id = id,
      text = text,
      duration = duration,
      status = status
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: Tasks2.Directive,
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("text")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.text)
    writer.name("duration")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.duration)
    writer.name("status")
    // The same nullable() wrapper writes JSON null when value.status is null and otherwise hands
    // the value to DirectionAdapter.
    DirectionAdapter.nullable().toJson(writer, customScalarAdapters, value.status)
  }
}
