/*
 * Maps NoteType between its enum constant and a JSON string, writing the label property and
 * parsing with fromRawValue.
 */
package app.adapter

import app.model.NoteType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

public object StatusStringAdapter : Adapter<NoteType> {
  /**
   * Throws on a JSON null because of the not-null assertion.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoteType =
      NoteType.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NoteType,
  ) {
    writer.value(value.label)
  }
}
