package app.graphql.adapter

import app.graphql.GetArticleContentsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Reads and writes the single "getArticleContents" field of GetArticleContentsQuery.Data.
 */
object ArticleContentsAdapter : b_2<GetArticleContentsQuery.Data> {
    private val RESPONSE_KEYS: List<String> = listOf("getArticleContents")

    override fun a(reader: f_2, customScalarAdapters: k_2): GetArticleContentsQuery.Data {
        // Stays null if the key is never matched, so an empty object gives Data with a null list.
        var _getArticleContents: List<GetArticleContentsQuery.GetArticleContent?>? = null
        while(true) {
            when (reader.T0(RESPONSE_KEYS)) {
                0 -> _getArticleContents = d_2.b(d_2.a(d_2.b(d_2.d(GoalWithArticlesAdapter, false)))).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetArticleContentsQuery.Data(
            getArticleContents = _getArticleContents
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetArticleContentsQuery.Data) {
        writer.q("getArticleContents")
        // Must stay identical to the chain used in a(); changing one side alone makes reading and
        // writing disagree.
        d_2.b(d_2.a(d_2.b(d_2.d(GoalWithArticlesAdapter, false)))).b(writer, customScalarAdapters, value.getArticleContents)
    }
}
