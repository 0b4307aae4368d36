/*
 * Writes the comment's id as the mutation's single string variable. Deserializing it always
 * throws.
 */
package app.graphql.adapter

import app.graphql.UnlikeCommunityCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of UnlikeCommunityCommentMutation; variables are never read back.
 */
object UnlikeCommunityCommentVariablesAdapter : Adapter<UnlikeCommunityCommentMutation> {
  /**
   * Every call throws, so this adapter is write-only.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UnlikeCommunityCommentMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Emits the field "id" with value.id into an object the caller has opened. No braces are written
   * here.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UnlikeCommunityCommentMutation) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
