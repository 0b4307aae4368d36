package app.graphql.adapter

import app.graphql.ReportCommunityCommentMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object IdOnlyAdapter8 : b_2<ReportCommunityCommentMutation.ReportedBy> {
    override fun a(reader: f_2,
            customScalarAdapters: k_2): ReportCommunityCommentMutation.ReportedBy {
      var id: String? = null
      while (true) {
        when (reader.T0(RESPONSE_KEYS)) {
          0 -> id = d_2.a.a(reader, customScalarAdapters)
          else -> break
        }
      }
      // A response without "id" fails here with NullPointerException from the !!. There is no
      // fallback id.
      return ReportCommunityCommentMutation.ReportedBy(
        id = id!!
      )
    }

    override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: ReportCommunityCommentMutation.ReportedBy
    ) {
      writer.q("id")
      d_2.a.b(writer, customScalarAdapters, value.id)
    }

	/**
	 * There is a single key, so only branch 0 reads a value.
	 */
	private val RESPONSE_KEYS = listOf("id")
}
