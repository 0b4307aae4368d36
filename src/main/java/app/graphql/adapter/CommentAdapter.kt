/*
 * Parses one comment of a community post, with its author, likes and replies, and writes it back
 * in the same key order. Scalars go through the nullable built-in adapters, while the three nested
 * values are delegated: likes to IdOnlyAdapter, owner to ProfileAdapter2 and replies to
 * CommentFieldsAdapter. Each of these is wrapped with obj() for the object braces, and with list()
 * and nullable() to match how much of the value may be null.
 */
package app.graphql.adapter

import app.graphql.CommunityPostQuery.Comment
import app.graphql.CommunityPostQuery.Like
import app.graphql.CommunityPostQuery.Owner1
import app.graphql.CommunityPostQuery.Reply
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.graphql.CommunityPostQuery

object CommentAdapter : Adapter<Comment> {
  /**
   * The position of each name here is the number matched in the when block of fromJson, so
   * inserting a key means renumbering the branches.
   */
  private val RESPONSE_NAMES = listOf("id", "comment", "isReported", "createdAt", "isLiked",
      "likes", "owner", "replies")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Comment {
    var id: String? = null
    var comment: String? = null
    var isReported: Boolean? = null
    var createdAt: String? = null
    var isLiked: Boolean? = null
    var likes: List<CommunityPostQuery.Like1>? = null
    var owner: Owner1? = null
    var replies: List<CommunityPostQuery.Reply>? = null

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        1 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> isReported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        3 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        4 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        // There is no inner nullable(), so only the list as a whole may be null, not its elements.
        5 -> likes =
            IdOnlyAdapter.obj().list().nullable().fromJson(reader, customScalarAdapters)
        6 -> owner = ProfileAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        // Here both the list and its elements may be null; filterNotNull then drops the null
        // entries, so [a, null, b] becomes [a, b] and the model holds no null replies. A null list
        // stays null because of the safe call.
        7 -> replies =
            CommentFieldsAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)?.filterNotNull()
        else -> break
      }
    }

    return Comment(
        id = id,
        comment = comment,
        isReported = isReported,
        createdAt = createdAt,
        isLiked = isLiked,
        likes = likes,
        owner = owner,
        replies = replies
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: Comment
  ) {
    writer.name("id")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

    writer.name("comment")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)

    writer.name("isReported")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReported)

    writer.name("createdAt")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)

    writer.name("isLiked")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)

    writer.name("likes")
    IdOnlyAdapter.obj().list().nullable().toJson(writer, customScalarAdapters, value.likes)

    writer.name("owner")
    ProfileAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.owner)

    // Replies are written back without the entries dropped in fromJson, so a round trip does not
    // reproduce null elements.
    writer.name("replies")
    CommentFieldsAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.replies)
  }
}
