/*
 * Maps MeasurementType to and from a JSON string, reading through fromRawValue and writing the
 * label property, with no state kept between calls.
 */
package app.adapter

import app.model.MeasurementType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object StatusEnumAdapter : Adapter<MeasurementType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MeasurementType {
    // A JSON null makes the !! throw a NullPointerException before parsing.
    val rawValue = reader.nextString()!!
    return MeasurementType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: MeasurementType,
  ) {
    writer.value(value.label)
  }
}
