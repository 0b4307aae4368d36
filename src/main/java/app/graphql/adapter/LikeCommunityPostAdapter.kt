package app.graphql.adapter

import app.graphql.LikeCommunityPostMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object LikeCommunityPostAdapter : b_2<LikeCommunityPostMutation.Data> {
  private val RESPONSE_NAMES = listOf("likeCommunityPost")

  override fun a(reader: f_2, customScalarAdapters: k_2):
      LikeCommunityPostMutation.Data {
    // Stays null unless the key appears, so a missing field is distinct from false.
    var likeCommunityPost: Boolean? = null
    while (true) {
      when (reader.T0(RESPONSE_NAMES)) {
        0 -> likeCommunityPost = d_2.l.a(reader, customScalarAdapters)
        else -> break
      }
    }

    return LikeCommunityPostMutation.Data(
        likeCommunityPost = likeCommunityPost
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: LikeCommunityPostMutation.Data
  ) {
    // The key written here matches the one a looks for in RESPONSE_NAMES.
    writer.q("likeCommunityPost")
    d_2.l.b(writer, customScalarAdapters, value.likeCommunityPost)
  }
}
