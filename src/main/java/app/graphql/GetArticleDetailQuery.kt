/*
 * Describes the getArticleDetail GraphQL query, which fetches one article by id. The articleId
 * becomes the only request variable, and GetArticleAdapter parses the response into Data, nesting
 * GetArticle, Video and Goal records whose fields match the selection set in queryText one for
 * one. Any change to that text must be matched in these classes and in the adapters.
 */
package app.graphql

import app.graphql.adapter.GetArticleAdapter
import app.graphql.adapter.GetArticleDetailQueryVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class GetArticleDetailQuery(
  val articleId: String
) : Query<GetArticleDetailQuery.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    GetArticleDetailQueryVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      GetArticleAdapter.obj()

  override fun id(): String =
      "1192ea44ffbf7797f151f32270230aae04469fcedb2641d11980df15e97f3d85"

  override fun document(): String = queryText

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
  override fun name(): String = "getArticleDetail"

  /**
   * getArticle is nullable, so callers must handle a null article in the result.
   */
  data class Data(
    val getArticle: GetArticle?
  ) : Query.Data

  /**
   * Every field is nullable, as are the videos and goals lists and each of their elements, so
   * callers must check each value before use.
   */
  data class GetArticle(
    val id: String?,
    val name: String?,
    val en_name: String?,
    val description: String?,
    val isRead: Boolean?,
    val premium: Boolean?,
    val image: String?,
    val externalLink: String?,
    val videos: List<Video?>?,
    val goals: List<Goal?>?,
    val time: String?,
    val articleSound: String?,
    val shareImgSquare: String?,
    val shareImgRect: String?
  )

  /**
   * Goal.id is the only non-null field in these response classes, unlike Video.id and
   * GetArticle.id.
   */
  data class Goal(
    val id: String,
    val name: String?,
    val en_name: String?
  )

  data class Video(
    val id: String?,
    val url: String?,
    val thumbnail: String?,
    val title: String?,
    val description: String?
  )

  companion object Companion {
    val queryText: String
      get() =
          "query getArticleDetail(\$articleId: String!) { getArticle(id: \$articleId) { id name en_name description isRead premium image externalLink videos { id url thumbnail title description } goals { id name en_name } time articleSound shareImgSquare shareImgRect } }"
  }
}
