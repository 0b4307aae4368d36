package app.graphql

import app.api.adapter.ArticleFragment
import app.graphql.adapter.ArticleContentsAdapter
import app.graphql.adapter.GetArticleContentsQueryAdapter
import app.model.RecipeFilter
import l2.b_2
import l2.d_2
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

data class GetArticleContentsQuery(
    /* Filter */
    val filter: RecipeFilter
) : e0_2<GetArticleContentsQuery.Data> {

    override fun c(): String {
        return "281da1c5cfdefdb25720a23f1870532ab4083b0dd79e977b021621e9f4eb0e77"
    }

    override fun d(): String = document

    override fun name(): String = "getArticleContents"

    companion object {
        /**
         * "$" is split from each variable name so Kotlin does not read "$filter" as a string
         * template. The ArticleFragment definition is appended because the query spreads
         * ...ArticleFragment, and GraphQL needs that fragment defined in the same document.
         */
        val document: String
            get() = "query getArticleContents($" + "filter: Filter!) { getArticleContents(filter: $" + "filter) { goal { id name en_name } articles { __typename ...ArticleFragment } } }  fragment ArticleFragment on Article { id name en_name image time premium isRead goals { id name en_name } }"
    }

    override fun b(): b_2<Data> {
        return d_2.d(ArticleContentsAdapter, false, 1, null)
    }

    override fun a(writer: g_2, customScalarAdapters: k_2) {
        GetArticleContentsQueryAdapter.write(writer, customScalarAdapters, this)
    }

    data class Data(
        val getArticleContents: List<GetArticleContent?>?
    ) : z_2.a_2

    data class GetArticleContent(
        val goal: Goal?,
        val articles: List<Article?>?
    )

    data class Goal(
        val id: String,
        val name: String?,
        val en_name: String?
    )

    /**
     * Each article keeps its __typename next to the fragment's fields.
     */
    data class Article(
        val __typename: String,
        val articleFragment: ArticleFragment
    )
}
