/*
 * Serializes the post's id as the single string variable of the mutation. The read direction
 * throws.
 */
package app.graphql.adapter

import app.graphql.ReportCommunityPostMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of ReportCommunityPostMutation; variables are never read back.
 */
object ReportCommunityPostMutationAdapter : Adapter<ReportCommunityPostMutation> {
  /**
   * Always throws, so this adapter cannot be used to read a response.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportCommunityPostMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes only the "id" name and its string value. The enclosing object must already be open.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportCommunityPostMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
