/*
 * Adapts Gender2: reading passes the next JSON string to Gender2.fromRawValue, and writing emits
 * the value's label.
 */
package app.adapter

import app.model.Gender2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ScalarStringAdapter : Adapter<Gender2> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Gender2 {
    // Null JSON values are rejected by the !! with a NullPointerException.
    val rawValue = reader.nextString()!!
    return Gender2.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Gender2,
  ) {
    writer.value(value.label)
  }
}
