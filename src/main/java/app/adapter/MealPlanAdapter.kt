/*
 * Converts MoodType between the enum and a JSON string, reading via fromRawValue and writing the
 * label property. The object holds no state, so one instance serves every call.
 */
package app.adapter

import app.model.MoodType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MealPlanAdapter : Adapter<MoodType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MoodType {
    val rawValue = reader.nextString()!!
    return MoodType.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MoodType) {
    writer.value(value.label)
  }
}
