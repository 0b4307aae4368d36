/*
 * Converts CommunityType between its enum form and a bare JSON string, parsing with fromRawValue
 * and writing rawValue. As an object it holds no state and can be shared.
 */
package app.adapter

import app.model.CommunityType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object RecipeTypeAdapter : Adapter<CommunityType> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityType {
    // The !! turns a JSON null into a NullPointerException.
    val rawValue = reader.nextString()!!
    return CommunityType.fromRawValue(rawValue)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityType) {
    writer.value(value.rawValue)
  }
}
