/*
 * Carries TimelineGroup over JSON as a plain string: fromRawValue on the way in, the value
 * property on the way out.
 */
package app.adapter

import app.model.TimelineGroup
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

public object RegionStringAdapter : Adapter<TimelineGroup> {
  /**
   * Throws if the field holds null instead of a string.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): TimelineGroup =
      TimelineGroup.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: TimelineGroup,
  ) {
    writer.value(value.value)
  }
}
