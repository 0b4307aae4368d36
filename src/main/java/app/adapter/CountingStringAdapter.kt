/*
 * Converts TimeFrameStatusInput enum constants to and from their JSON string form, reading through
 * fromRawValue and writing the value property.
 */
package app.adapter

import app.model.TimeFrameStatusInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

public object CountingStringAdapter : Adapter<TimeFrameStatusInput> {
  /**
   * A JSON null makes the not-null assertion throw before fromRawValue is called.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeFrameStatusInput =
      TimeFrameStatusInput.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimeFrameStatusInput,
  ) {
    writer.value(value.value)
  }
}
