/*
 * Serializes the note deletion's single id variable as one key inside a JSON object the caller has
 * already opened, and refuses any parsing.
 */
package app.graphql.adapter

import app.graphql.DeleteNoteMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of DeleteNoteMutation; variables are never read back.
 */
object DeleteNoteMutationAdapter : Adapter<DeleteNoteMutation> {
  /**
   * Always throws, so this adapter can never build the mutation from a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): DeleteNoteMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes the key and then value.id as a JSON string, for example "id": "n4", with no braces of
   * its own.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: DeleteNoteMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
