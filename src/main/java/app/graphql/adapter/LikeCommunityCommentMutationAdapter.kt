/*
 * Serializes the comment id of a LikeCommunityCommentMutation into the request JSON; the adapter
 * writes and cannot read.
 */
package app.graphql.adapter

import app.graphql.LikeCommunityCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of LikeCommunityCommentMutation; variables are never read back.
 */
object LikeCommunityCommentMutationAdapter : Adapter<LikeCommunityCommentMutation> {
  /**
   * Reading always throws IllegalStateException, so deserializing this type through the adapter
   * fails.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeCommunityCommentMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeCommunityCommentMutation) {
    // The name "id" must come before its value; StringAdapter then writes value.id as a JSON
    // string.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
  }
}
