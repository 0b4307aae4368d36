package app.graphql.adapter

import app.graphql.CommunityPostQuery.Comment
import app.graphql.CommunityPostQuery.Like
import app.graphql.CommunityPostQuery.Owner1
import app.graphql.CommunityPostQuery.Reply
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object CommentAdapter : b_2<Comment> {
  /**
   * Branch numbers in a are positions in this list, 0 id through 7 replies; add new names at the
   * end or renumber every branch.
   */
  private val RESPONSE_NAMES = listOf("id", "comment", "isReported", "createdAt", "isLiked",
      "likes", "owner", "replies")

  override fun a(reader: f_2, customScalarAdapters: k_2): Comment {
    var id: String? = null
    var comment: String? = null
    var isReported: Boolean? = null
    var createdAt: String? = null
    var isLiked: Boolean? = null
    var likes: List<Like?>? = null
    var owner: Owner1? = null
    var replies: List<Reply?>? = null

    // Any result outside 0 to 7 ends the loop; a repeated key overwrites the earlier value.
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> id = d_2.i.a(reader, customScalarAdapters)
        1 -> comment = d_2.i.a(reader, customScalarAdapters)
        2 -> isReported = d_2.l.a(reader, customScalarAdapters)
        3 -> createdAt = d_2.i.a(reader, customScalarAdapters)
        4 -> isLiked = d_2.l.a(reader, customScalarAdapters)
        // likes and replies use the same list chain with different element adapters; each chain
        // must match its counterpart in b.
        5 -> likes =
            d_2.b(d_2.a(d_2.b(d_2.d(IdOnlyAdapter, false, 1, null)))).a(reader, customScalarAdapters)
        6 -> owner = d_2.b(d_2.d(ProfileAdapter2, false, 1, null)).a(reader, customScalarAdapters)
        7 -> replies =
            d_2.b(d_2.a(d_2.b(d_2.d(CommentFieldsAdapter, false, 1, null)))).a(reader, customScalarAdapters)
        else -> break
      }
    }

    // Every field may be null here, including id, unlike the adapters that force id with !!.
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

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: Comment
  ) {
    writer.q("id")
    d_2.i.b(writer, customScalarAdapters, value.id)

    writer.q("comment")
    d_2.i.b(writer, customScalarAdapters, value.comment)

    writer.q("isReported")
    d_2.l.b(writer, customScalarAdapters, value.isReported)

    writer.q("createdAt")
    d_2.i.b(writer, customScalarAdapters, value.createdAt)

    writer.q("isLiked")
    d_2.l.b(writer, customScalarAdapters, value.isLiked)

    writer.q("likes")
    d_2.b(d_2.a(d_2.b(d_2.d(IdOnlyAdapter, false, 1, null)))).b(writer, customScalarAdapters, value.likes)

    writer.q("owner")
    d_2.b(d_2.d(ProfileAdapter2, false, 1, null)).b(writer, customScalarAdapters, value.owner)

    writer.q("replies")
    d_2.b(d_2.a(d_2.b(d_2.d(CommentFieldsAdapter, false, 1, null)))).b(writer, customScalarAdapters,
        value.replies)
  }
}
