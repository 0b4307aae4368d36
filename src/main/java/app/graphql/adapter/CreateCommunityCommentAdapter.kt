package app.graphql.adapter

import app.graphql.CreateCommunityCommentMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object CreateCommunityCommentAdapter :
    b_2<CreateCommunityCommentMutation.CreateCommentData> {
  override fun a(reader: f_2,
      customScalarAdapters: k_2): CreateCommunityCommentMutation.CreateCommentData {
    var createCommunityComment: CreateCommunityCommentMutation.CreateCommentResult? = null
    while (true) {
      when (reader.T0(RESPONSE_KEYS)) {
        // The result stays null when the key is missing. Only branch 0 matches, and any other
        // result ends the loop.
        0 -> createCommunityComment =
            d_2.b(d_2.d(CommentAdapter2, false, 1, null)).a(reader, customScalarAdapters)
        else -> break
      }
    }
    return CreateCommunityCommentMutation.CreateCommentData(
      createCommunityComment = createCommunityComment
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: CreateCommunityCommentMutation.CreateCommentData
  ) {
    writer.q("createCommunityComment")
    // Keep this chain identical to the one in a. The nested object is delegated to
    // CommentAdapter2.
    d_2.b(d_2.d(CommentAdapter2, false, 1, null)).b(writer, customScalarAdapters,
        value.createCommunityComment)
  }

	private val RESPONSE_KEYS = listOf("createCommunityComment")
}
