/*
 * Maps NotificationIconType to and from a JSON string: reads go through fromRawValue, and writes
 * emit the label property.
 */
package app.adapter

import app.model.NotificationIconType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

public object DirectiveStringAdapter : Adapter<NotificationIconType> {
  /**
   * Throws on a JSON null through the not-null assertion, since nextString can return null.
   */
  public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NotificationIconType =
      NotificationIconType.fromRawValue(reader.nextString()!!)

  public override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    `value`: NotificationIconType,
  ) {
    writer.value(value.label)
  }
}
