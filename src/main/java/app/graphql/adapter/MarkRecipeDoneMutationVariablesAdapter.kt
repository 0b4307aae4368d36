/*
 * Serializes the recipe id of a MarkRecipeDoneMutation into the request JSON; the adapter writes
 * only.
 */
package app.graphql.adapter

import app.graphql.MarkRecipeDoneMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of MarkRecipeDoneMutation; variables are never read back.
 */
object MarkRecipeDoneMutationVariablesAdapter : Adapter<MarkRecipeDoneMutation> {
  /**
   * Any read throws IllegalStateException, so this adapter cannot turn JSON back into a mutation.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkRecipeDoneMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkRecipeDoneMutation) {
    // Writes one member, "id", with value.id as a JSON string via StringAdapter.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
