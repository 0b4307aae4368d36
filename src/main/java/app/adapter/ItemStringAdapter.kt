/*
 * Translates TimeFrameCycleType between its enum constant and the JSON string held in its value
 * property, in both directions.
 */
package app.adapter

import app.model.TimeFrameCycleType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

public object ItemStringAdapter : Adapter<TimeFrameCycleType> {
  /**
   * A null read from the stream throws at the not-null assertion rather than reaching
   * fromRawValue.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimeFrameCycleType =
      TimeFrameCycleType.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimeFrameCycleType,
  ) {
    writer.value(value.value)
  }
}
