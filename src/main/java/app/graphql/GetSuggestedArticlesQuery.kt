/*
 * Describes a GraphQL query, with no arguments, for the suggested articles, whose fields come
 * through the ArticleFragment fragment. SuggestedArticlesAdapter reads each list item into a
 * GetSuggestedArticle, pairing its __typename with an ArticleFragment value, and Data wraps the
 * nullable list. Equality works as in the other query without arguments: all instances are equal.
 */
package app.graphql

import app.graphql.adapter.SuggestedArticlesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.api.adapter.ArticleFragment

class GetSuggestedArticlesQuery : Query<GetSuggestedArticlesQuery.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // This query takes no variables.
  }

  override fun adapter(): Adapter<Data> = SuggestedArticlesAdapter.obj()

  override fun equals(other: Any?): Boolean = other is GetSuggestedArticlesQuery

  override fun hashCode(): Int = javaClass.hashCode()

  companion object {
    const val OPERATION_ID: String =
        "2f89bbcc16fdf8ed85ebf098da9b387069aaeb589fdb923494788c4a8e1965f0"

    const val OPERATION_NAME: String = "getSuggestedArticles"

    // The fragment definition is appended to the same text after the operation, since a GraphQL
    // document must define every fragment it spreads. Unlike the discovery query, it also asks for
    // isRead.
    val DOCUMENT: String
      get() = "query getSuggestedArticles { getSuggestedArticles { __typename ...ArticleFragment } }  fragment ArticleFragment on Article { id name en_name image time premium isRead goals { id name en_name } }"
  }

  /**
   * __typename is requested next to the spread, so each item keeps the concrete type name the
   * server reported.
   */
  data class GetSuggestedArticle(
    val __typename: String,
    val articleFragment: ArticleFragment
  )

  data class Data(
    val getSuggestedArticles: List<GetSuggestedArticle?>?
  ) : Query.Data
}
