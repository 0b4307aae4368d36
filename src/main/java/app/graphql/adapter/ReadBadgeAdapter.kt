package app.graphql.adapter

import app.graphql.MarkArticleReadMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ReadBadgeAdapter : b_2<MarkArticleReadMutation.ReadArticle> {
    /**
     * Branch 0 is "read" and branch 1 is "badge".
     */
    private val RESPONSE_KEYS: List<String> = listOf("read", "badge")

    override fun a(reader: f_2, customScalarAdapters: k_2): MarkArticleReadMutation.ReadArticle {
        var read: Boolean? = null
        var badge: MarkArticleReadMutation.Badge? = null

        while (true) {
            when (reader.T0(RESPONSE_KEYS)) {
                0 -> read = d_2.f.a(reader, customScalarAdapters)
                1 -> badge = d_2.b(d_2.d(IdNameImageDataAdapter, false)).a(reader, customScalarAdapters)
                else -> {
                    // read!! throws NullPointerException if "read" was missing. badge may stay
                    // null.
                    return MarkArticleReadMutation.ReadArticle(
                        read = read!!,
                        badge = badge
                    )
                }
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: MarkArticleReadMutation.ReadArticle) {
        writer.q("read")
        d_2.f.b(writer, customScalarAdapters, value.read)
        writer.q("badge")
        // badge goes through IdNameImageDataAdapter on both sides, so change both together.
        d_2.b(d_2.d(IdNameImageDataAdapter, false)).b(writer, customScalarAdapters, value.badge)
    }
}
