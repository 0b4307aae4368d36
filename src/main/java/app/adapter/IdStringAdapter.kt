/*
 * Maps GoalType to and from a JSON string: reading parses the text with fromRawValue, and writing
 * emits the value's label property.
 */
package app.adapter

import app.model.GoalType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdStringAdapter : Adapter<GoalType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoalType {
    // A JSON null fails the !! with a NullPointerException before fromRawValue runs.
    val rawValue = reader.nextString()!!
    return GoalType.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GoalType,
  ) {
    writer.value(value.label)
  }
}
