/*
 * Reads and writes ProgramProgressionStatus as a bare JSON string, parsing with fromRawValue and
 * emitting the value property.
 */
package app.adapter

import app.model.ProgramProgressionStatus
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

public object LabelStringAdapter : Adapter<ProgramProgressionStatus> {
  /**
   * fromRawValue only ever sees a non-null string, because the not-null assertion throws on a JSON
   * null first.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ProgramProgressionStatus =
      ProgramProgressionStatus.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: ProgramProgressionStatus,
  ) {
    writer.value(value.value)
  }
}
