package app.graphql.adapter

import app.graphql.CommunityBoardPostsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object CommunityPostsAdapter: b_2<CommunityBoardPostsQuery.Data> {
  private val COMMUNITY_POSTS_KEYS = listOf("getCommunityPosts")

  override fun a(reader: f_2, customScalarAdapters: k_2): CommunityBoardPostsQuery.Data {
    var communityPosts: List<CommunityBoardPostsQuery.Post?>? = null
    while (true) {
      when (reader.T0(COMMUNITY_POSTS_KEYS)) {
        // The same wrapper chain is repeated in b, so a change to the list shape must be made in
        // both places.
        0 -> communityPosts = d_2.b(d_2.a(d_2.b(d_2.d(PostInteractionAdapter, false, 1, null)))).a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Stays null when getCommunityPosts is absent; a repeated key keeps the last value read.
    return CommunityBoardPostsQuery.Data(
      communityPosts2 = communityPosts
    )
  }

  override fun b(writer: g_2, customScalarAdapters: k_2, value: CommunityBoardPostsQuery.Data) {
    writer.q("getCommunityPosts")
    d_2.b(d_2.a(d_2.b(d_2.d(PostInteractionAdapter, false, 1, null)))).b(writer, customScalarAdapters, value.communityPosts2)
  }
}
