/*
 * Describes the getArticleContents GraphQL query for Apollo. It holds the filter variable and
 * supplies the query text and operation name. It also names the adapters that write the variables
 * and read the response. GetArticleContentsQueryAdapter writes the RecipeFilter as $filter.
 * ArticleContentsAdapter turns the reply into Data, which is a list of goal-and-articles groups.
 */
package app.graphql

import app.api.adapter.ArticleFragment
import app.graphql.adapter.ArticleContentsAdapter
import app.graphql.adapter.GetArticleContentsQueryAdapter
import app.model.RecipeFilter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class GetArticleContentsQuery(
    /* Filter */
    val filter: RecipeFilter
) : Query<GetArticleContentsQuery.Data> {

    override fun id(): String {
        return "281da1c5cfdefdb25720a23f1870532ab4083b0dd79e977b021621e9f4eb0e77"
    }

    override fun document(): String = document

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getArticleContents"

    companion object {
        /**
         * The "$" + "filter" splits keep Kotlin from reading $filter as a string template, so the
         * GraphQL variable reaches the server literally. The ArticleFragment definition is
         * appended because the selection spreads it.
         */
        val document: String
            get() = "query getArticleContents($" + "filter: Filter!) { getArticleContents(filter: $" + "filter) { goal { id name en_name } articles { __typename ...ArticleFragment } } }  fragment ArticleFragment on Article { id name en_name image time premium isRead goals { id name en_name } }"
    }

    override fun adapter(): Adapter<Data> {
        return ArticleContentsAdapter.obj()
    }

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        GetArticleContentsQueryAdapter.toJson(writer, customScalarAdapters, this)
    }

    data class Data(
        val getArticleContents: List<GetArticleContent?>?
    ) : Query.Data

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
     * Each article keeps its __typename next to the fields parsed through ArticleFragment, since
     * the document selects both.
     */
    data class Article(
        val __typename: String,
        val articleFragment: ArticleFragment
    )
}
