/*
 * Converts LanguageType to and from a single JSON string for Apollo, reading with fromRawValue and
 * writing the label property.
 */
package app.adapter

import app.model.LanguageType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MealTypeAdapter : Adapter<LanguageType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LanguageType {
    // nextString() consumes the current token, and the !! rejects a JSON null with a
    // NullPointerException.
    val rawValue = reader.nextString()!!
    return LanguageType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: LanguageType,
  ) {
    writer.value(value.label)
  }
}
