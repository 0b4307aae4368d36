/*
 * Reads SocialPlatform from a JSON string via fromRawValue and writes it back as its value
 * property.
 */
package app.adapter

import app.model.SocialPlatform
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

public object GroupStringAdapter : Adapter<SocialPlatform> {
  /**
   * A null token in the response fails here at the not-null assertion.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SocialPlatform =
      SocialPlatform.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: SocialPlatform,
  ) {
    writer.value(value.value)
  }
}
