/*
 * Serializes NoteMood as a JSON string taken from its label and parses it back with fromRawValue.
 */
package app.adapter

import app.model.NoteMood
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

public object OptionStringAdapter : Adapter<NoteMood> {
  /**
   * A JSON null ends the read with an exception at the not-null assertion.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NoteMood =
      NoteMood.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NoteMood,
  ) {
    writer.value(value.label)
  }
}
