/*
 * Converts a community board post entry between JSON and the model: like and report flags, comment
 * and like counts, and the nested post. fromJson matches field names against RESPONSE_NAMES in
 * whatever order they arrive and leaves any absent one null. toJson writes all five fields in list
 * order.
 */
package app.graphql.adapter

import app.graphql.CommunityBoardPostsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object PostInteractionAdapter : Adapter<CommunityBoardPostsQuery.GetCommunityPost> {
  /**
   * A name's index in this list is its branch number in fromJson, so inserting a name shifts every
   * later branch.
   */
  private val RESPONSE_NAMES =
      listOf("isLiked", "commentCount", "likesCount", "isReported", "post")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommunityBoardPostsQuery.GetCommunityPost {
    // All five fields start as null, so an empty JSON object yields a model with every field null.
    var isLiked: Boolean? = null
    var commentCount: Int? = null
    var likesCount: Int? = null
    var isReported: Boolean? = null
    var post: CommunityBoardPostsQuery.Post? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // A JSON null gives a null count, not zero.
        1 -> commentCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> likesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> isReported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // PostAdapter reads the nested post as an object, and a JSON null gives a null post.
        4 -> post = PostAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return CommunityBoardPostsQuery.GetCommunityPost(
        isLiked,
        commentCount,
        likesCount,
        isReported,
        post
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: CommunityBoardPostsQuery.GetCommunityPost,
  ) {
    // Null flags and counts are written as JSON null, so a round trip keeps null distinct from
    // false or 0.
    writer.name("isLiked")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
    writer.name("commentCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.commentCount)
    writer.name("likesCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.likesCount)
    writer.name("isReported")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReported)
    writer.name("post")
    PostAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.post)
  }
}
