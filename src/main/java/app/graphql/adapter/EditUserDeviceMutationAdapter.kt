/*
 * Writes the device edit's userDevice variable as its raw value; reading the mutation back throws.
 */
package app.graphql.adapter

import app.graphql.EditUserDeviceMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of EditUserDeviceMutation; variables are never read back.
 */
object EditUserDeviceMutationAdapter : Adapter<EditUserDeviceMutation> {
  /**
   * Always fails, so no response is parsed here.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditUserDeviceMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditUserDeviceMutation) {
    writer.name("userDevice")
    // rawValue is handed straight to the writer rather than to an adapter, so the JSON holds that
    // raw value unchanged.
    writer.value(value.userDevice.rawValue)
  }
}
