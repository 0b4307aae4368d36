/*
 * Adapts UserDevice for Apollo as a single JSON string, parsed with fromRawValue on read and
 * written from rawValue on write.
 */
package app.adapter

import app.model.UserDevice
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object SourceAdapter : Adapter<UserDevice> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserDevice {
    // The !! throws for a JSON null, so this adapter suits only non-null fields.
    val rawValue = reader.nextString()!!
    return UserDevice.fromRawValue(rawValue)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: UserDevice,
  ) {
    writer.value(value.rawValue)
  }
}
