/*
 * Reads UserBadgeType from a JSON string via fromRawValue and writes it back as the string in its
 * rawValue property.
 */
package app.adapter

import app.model.UserBadgeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

public object TokenStringAdapter : Adapter<UserBadgeType> {
  /**
   * The not-null assertion makes a JSON null throw instead of reaching fromRawValue.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserBadgeType =
      UserBadgeType.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: UserBadgeType,
  ) {
    writer.value(value.rawValue)
  }
}
