package app.graphql.adapter

import app.graphql.GetSuggestedArticlesQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

public object SuggestedArticlesAdapter: b_2<GetSuggestedArticlesQuery.Data> {
  private val SUGGESTED_ARTICLES_KEYS = listOf("getSuggestedArticles")

  override fun a(reader: f_2, customScalarAdapters: k_2): GetSuggestedArticlesQuery.Data {
    var articles: List<GetSuggestedArticlesQuery.SuggestedArticle?>? = null
    while (true) {
      when (reader.T0(SUGGESTED_ARTICLES_KEYS)) {
        // The chain built here is repeated in b; both must change together.
        0 -> articles = d_2.b(d_2.a(d_2.b(d_2.c(TypedNodeAdapter, true))))
            .a(reader, customScalarAdapters)
        else -> break
      }
    }
    // Stays null when getSuggestedArticles is absent; if the key repeats, the last value read
    // wins.
    return GetSuggestedArticlesQuery.Data(
      suggestedArticles = articles
    )
  }

  override fun b(writer: g_2, customScalarAdapters: k_2, value: GetSuggestedArticlesQuery.Data) {
    writer.q("getSuggestedArticles")
    d_2.b(d_2.a(d_2.b(d_2.c(TypedNodeAdapter, true))))
        .b(writer, customScalarAdapters, value.suggestedArticles)
  }
}
