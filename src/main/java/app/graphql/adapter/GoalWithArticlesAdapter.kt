package app.graphql.adapter

import app.graphql.GetArticleContentsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Both goal and articles are optional; absent keys leave them null.
 */
object GoalWithArticlesAdapter : b_2<GetArticleContentsQuery.GetArticleContent> {
  private val RESPONSE_NAMES =
      listOf(
        "goal",
        "articles"
      )

  override fun a(
    reader: f_2,
    customScalarAdapters: k_2
  ): GetArticleContentsQuery.GetArticleContent {
    var goal: GetArticleContentsQuery.Goal? = null
    var articles: List<GetArticleContentsQuery.Article?>? = null
    while(true) {
      when(reader.T0(RESPONSE_NAMES)) {
        0 -> goal = d_2.b(d_2.d(NameIdAdapter2, false, 1, null)).a(reader, customScalarAdapters)
        // Articles use d_2.c with true, where every other nested object here uses d_2.d; keep both
        // directions the same.
        1 -> articles =
            d_2.b(d_2.a(d_2.b(d_2.c(AuthorAdapter, true))))
                .a(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetArticleContentsQuery.GetArticleContent(
      goal = goal,
      articles = articles
    )
  }

  override fun b(
    writer: g_2,
    customScalarAdapters: k_2,
    value: GetArticleContentsQuery.GetArticleContent
  ) {
    writer.q("goal")
    d_2.b(d_2.d(NameIdAdapter2, false, 1, null)).b(writer, customScalarAdapters, value.goal)
    writer.q("articles")
    d_2.b(d_2.a(d_2.b(d_2.c(AuthorAdapter, true)))).b(writer, customScalarAdapters, value.articles)
  }
}
