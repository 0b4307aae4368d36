/*
 * Maps a reply comment from the reply mutation's result to and from JSON. fromJson reads up to six
 * fields in any order and leaves each absent one null; it hands likes to IdOnlyAdapter4 and owner
 * to UserSummaryAdapter, each wrapped as an object. toJson writes all six keys in a fixed order,
 * nulls included.
 */
package app.graphql.adapter

import app.graphql.ReplyCommunityCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object CommentDataAdapter : Adapter<ReplyCommunityCommentMutation.ReplyCommunityComment> {
  /**
   * Each name's position is the index matched by the when below, so reordering this list means
   * reordering the branches too.
   */
  private val RESPONSE_NAMES = listOf("id", "comment", "createdAt", "isLiked", "likes", "owner")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      ReplyCommunityCommentMutation.ReplyCommunityComment {
    var id: String? = null
    var comment: String? = null
    var createdAt: String? = null
    var isLiked: Boolean? = null
    var likes: List<ReplyCommunityCommentMutation.Like>? = null
    var owner: ReplyCommunityCommentMutation.Owner? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        3 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // Reads a nullable JSON array whose elements are objects parsed by IdOnlyAdapter4; a JSON
        // null gives a null list.
        4 -> likes =
            IdOnlyAdapter4.obj().list().nullable().fromJson(reader,
                customScalarAdapters)
        // A JSON null owner yields null; otherwise UserSummaryAdapter reads the nested object.
        5 -> owner = UserSummaryAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every property is nullable here, so a reply object with no listed fields still builds, with
    // all six properties null.
    return ReplyCommunityCommentMutation.ReplyCommunityComment(
        id = id,
        comment = comment,
        createdAt = createdAt,
        isLiked = isLiked,
        likes = likes,
        owner = owner
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: ReplyCommunityCommentMutation.ReplyCommunityComment
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("comment")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)

    writer.name("createdAt")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

    writer.name("isLiked")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)

    writer.name("likes")
    // Writes JSON null when likes is null, and otherwise an array of objects written by
    // IdOnlyAdapter4.
    IdOnlyAdapter4.obj().nullable().list().nullable().toJson(writer,
        customScalarAdapters, value.likes)

    writer.name("owner")
    UserSummaryAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
  }
}
