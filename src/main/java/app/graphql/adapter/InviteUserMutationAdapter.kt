/*
 * Serializes an InviteUserMutation's single variable, its id, into the request JSON; the adapter
 * can only write.
 */
package app.graphql.adapter

import app.graphql.InviteUserMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of InviteUserMutation; variables are never read back.
 */
object InviteUserMutationAdapter : Adapter<InviteUserMutation> {
  /**
   * Any read fails with IllegalStateException, so this object works in one direction only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): InviteUserMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: InviteUserMutation) {
    // The id goes out under the key "id" as a JSON string.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
