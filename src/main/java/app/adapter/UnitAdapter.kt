/*
 * Adapts NextType as a bare JSON string: fromJson parses it through fromRawValue, and toJson
 * writes label.
 */
package app.adapter

import app.model.NextType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object UnitAdapter : Adapter<NextType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NextType {
    // The !! rejects a JSON null with a NullPointerException.
    val rawValue = reader.nextString()!!
    return NextType.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NextType) {
    writer.value(value.label)
  }
}
