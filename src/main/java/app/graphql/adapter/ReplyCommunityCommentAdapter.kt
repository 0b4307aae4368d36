package app.graphql.adapter

import app.graphql.ReplyCommunityCommentMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ReplyCommunityCommentAdapter :
    b_2<ReplyCommunityCommentMutation.ReplyCommunityCommentData> {
  private val RESPONSE_NAMES = listOf("replyCommunityComment")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      ReplyCommunityCommentMutation.ReplyCommunityCommentData {
    var replyCommunityComment: ReplyCommunityCommentMutation.ReplyCommunityComment? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        // Parses the nested comment through CommentDataAdapter wrapped in d_2 calls. A response
        // without "replyCommunityComment" leaves the field null.
        0 -> replyCommunityComment = d_2.b(d_2.d(CommentDataAdapter, false, 1, null)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return ReplyCommunityCommentMutation.ReplyCommunityCommentData(replyCommunityComment = replyCommunityComment)
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: ReplyCommunityCommentMutation.ReplyCommunityCommentData,
  ) {
    writer.q("replyCommunityComment")
    // Same wrapper chain as in a(). Changing only one side makes writing and reading disagree.
    d_2.b(d_2.d(CommentDataAdapter, false, 1, null)).b(writer, customScalarAdapters, value.replyCommunityComment)
  }
}
