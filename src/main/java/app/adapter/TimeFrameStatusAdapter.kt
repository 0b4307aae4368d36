/*
 * Serializes OfferType as the string in its label property and reads it back through fromRawValue.
 */
package app.adapter

import app.model.OfferType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

public object TimeFrameStatusAdapter : Adapter<OfferType> {
  /**
   * Null in the JSON stream throws at the not-null assertion.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): OfferType =
      OfferType.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: OfferType,
  ) {
    writer.value(value.label)
  }
}
