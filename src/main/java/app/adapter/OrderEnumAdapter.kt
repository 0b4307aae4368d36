/*
 * Converts UserInputType to and from a JSON string: fromJson reads the next string and hands it to
 * fromRawValue, and toJson writes the value's rawValue.
 */
package app.adapter

import app.model.UserInputType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object OrderEnumAdapter : Adapter<UserInputType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInputType {
    // The !! throws a NullPointerException for a JSON null; nullable fields need this adapter
    // wrapped with nullable().
    val rawValue = reader.nextString()!!
    return UserInputType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserInputType,
  ) {
    writer.value(value.rawValue)
  }
}
