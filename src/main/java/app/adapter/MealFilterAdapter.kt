/*
 * Reads and writes UserInputReplyType as a bare JSON string, parsing it through fromRawValue and
 * writing the rawValue property.
 */
package app.adapter

import app.model.UserInputReplyType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MealFilterAdapter : Adapter<UserInputReplyType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInputReplyType {
    // The reader must be positioned on a string value; a JSON null makes the !! throw a
    // NullPointerException.
    val rawValue = reader.nextString()!!
    return UserInputReplyType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserInputReplyType,
  ) {
    writer.value(value.rawValue)
  }
}
