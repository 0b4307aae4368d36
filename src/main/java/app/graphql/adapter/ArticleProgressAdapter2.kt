package app.graphql.adapter

import app.graphql.ArchivedLifeQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ArticleProgressAdapter2 : b_2<ArchivedLifeQuery.ArticleProgress> {

    private val RESPONSE_NAMES = listOf("article", "progress")

    override fun a(reader: f_2, customScalarAdapters: k_2): ArchivedLifeQuery.ArticleProgress {

        var article: ArchivedLifeQuery.ArticleRef? = null
        var progress: Int? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // article goes through TypedFragmentAdapter wrapped by d_2.c with true. b must
                // pass the same flag to stay symmetric.
                0 -> article = d_2.c(TypedFragmentAdapter, true).a(reader, customScalarAdapters)
                1 -> progress = d_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required. A response lacking article or progress throws a
        // NullPointerException here.
        return ArchivedLifeQuery.ArticleProgress(article!!, progress!!)
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: ArchivedLifeQuery.ArticleProgress) {

        writer.q("article")
        d_2.c(TypedFragmentAdapter, true).b(writer, customScalarAdapters, value.article)

        writer.q("progress")
        d_2.b.b(writer, customScalarAdapters, value.progress)
    }
}
