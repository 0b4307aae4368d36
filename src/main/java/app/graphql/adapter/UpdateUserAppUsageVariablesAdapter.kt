/*
 * Serializes the usage variable "seconds" as a JSON number. Deserializing throws.
 */
package app.graphql.adapter

import app.graphql.UpdateUserAppUsageMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of UpdateUserAppUsageMutation; variables are never read back.
 */
object UpdateUserAppUsageVariablesAdapter : Adapter<UpdateUserAppUsageMutation> {
  /**
   * Throws IllegalStateException on any call.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateUserAppUsageMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * IntAdapter writes the Int as a JSON number, not as a string. Only the name and value are
   * emitted, into the caller's open object.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateUserAppUsageMutation) {
    writer.name("seconds")
    IntAdapter.toJson(writer, customScalarAdapters, value.seconds)
  }
}
