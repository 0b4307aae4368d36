/*
 * Serializes the timeZone variable as a string field. Deserialization is rejected.
 */
package app.graphql.adapter

import app.graphql.SetTimezoneMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of SetTimezoneMutation; variables are never read back.
 */
object SetTimezoneMutationAdapter : Adapter<SetTimezoneMutation> {
  /**
   * Throws IllegalStateException on every call, whatever the input.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetTimezoneMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes the single pair "timeZone" inside an object the caller has opened. No braces are
   * written here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetTimezoneMutation) {
    writer.name("timeZone")
    StringAdapter.toJson(writer, customScalarAdapters, value.timeZone)
  }
}
