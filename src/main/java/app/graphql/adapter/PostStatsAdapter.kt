/*
 * Maps CommunityPostQuery.GetCommunityPost to and from JSON. It has two flags (isLiked,
 * isReported), two counts (commentCount, likesCount) and a nested post object delegated to
 * PostAdapter2. Reading matches names in any order and leaves missing keys null. Writing emits all
 * five keys in RESPONSE_NAMES order, with null where a value is absent.
 */
package app.graphql.adapter

import app.graphql.CommunityPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object PostStatsAdapter: Adapter<CommunityPostQuery.GetCommunityPost> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CommunityPostQuery.GetCommunityPost {
    var isLiked: Boolean? = null
    var isReported: Boolean? = null
    var commentCount: Int? = null
    var likesCount: Int? = null
    var post: CommunityPostQuery.Post? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        1 -> isReported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Counts go through NullableIntAdapter, so a null count means no value was sent, not zero.
        2 -> commentCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        3 -> likesCount = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // obj() opens and closes the nested object around PostAdapter2, and nullable() lets the
        // post key hold JSON null.
        4 -> post = PostAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    return CommunityPostQuery.GetCommunityPost(
        isLiked = isLiked,
        isReported = isReported,
        commentCount = commentCount,
        likesCount = likesCount,
        post = post
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CommunityPostQuery.GetCommunityPost) {
    writer.name("isLiked")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)

    writer.name("isReported")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReported)

    writer.name("commentCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.commentCount)

    writer.name("likesCount")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.likesCount)

    writer.name("post")
    // Uses the same wrapper chain as reading, so a null post is written as JSON null, not as an
    // empty object.
    PostAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.post)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "isLiked",
    "isReported",
    "commentCount",
    "likesCount",
    "post"
  )
}
