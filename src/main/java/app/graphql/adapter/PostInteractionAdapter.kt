package app.graphql.adapter

import app.graphql.CommunityBoardPostsQuery
import l2.Adapter
import l2.Adapters
import l2.CustomScalarAdapters
import p2.JsonReader
import p2.JsonWriter

object PostInteractionAdapter : Adapter<CommunityBoardPostsQuery.GetCommunityPost> {
  /**
   * This order fixes the branch indices below, from isLiked at 0 to post at 4.
   */
  private val RESPONSE_NAMES =
      listOf("isLiked", "commentCount", "likesCount", "isReported", "post")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      CommunityBoardPostsQuery.GetCommunityPost {
    var isLiked: Boolean? = null
    // Counts stay null when absent. Nothing here defaults them to zero.
    var commentCount: Int? = null
    var likesCount: Int? = null
    var isReported: Boolean? = null
    var post: CommunityBoardPostsQuery.Post? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isLiked = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> commentCount = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        2 -> likesCount = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> isReported = Adapters.NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // The nested post is read by PostAdapter and may be null.
        4 -> post = Adapters.nullable(Adapters.obj(PostAdapter)).fromJson(reader, customScalarAdapters)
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
    // All five keys are written, nulls included, in the same order as RESPONSE_NAMES.
    writer.name("isLiked")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
    writer.name("commentCount")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.commentCount)
    writer.name("likesCount")
    Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.likesCount)
    writer.name("isReported")
    Adapters.NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReported)
    writer.name("post")
    Adapters.nullable(Adapters.obj(PostAdapter)).toJson(writer, customScalarAdapters, value.post)
  }
}
