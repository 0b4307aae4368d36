package app.graphql

import app.graphql.adapter.GetArticleAdapter
import app.graphql.adapter.GetArticleDetailQueryVariablesAdapter
import l2.b_2
import l2.d_2
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

/**
 * articleId is bound to the id argument of getArticle.
 */
data class GetArticleDetailQuery(
  val articleId: String
) : e0_2 {
  override fun a(writer: g_2, customScalarAdapters: k_2) {
    GetArticleDetailQueryVariablesAdapter.write(writer, customScalarAdapters, this)
  }

  override fun b(): b_2 =
      d_2.d(GetArticleAdapter, false, 1, null)

  override fun c(): String =
      "1192ea44ffbf7797f151f32270230aae04469fcedb2641d11980df15e97f3d85"

  override fun d(): String = queryText

  override fun name(): String = "getArticleDetail"

  data class Data(
    val getArticle: GetArticle?
  ) : z_2.a_2

  /**
   * Every field is nullable, and videos and goals can hold null entries as well as being null
   * themselves, so callers must check both the list and each element.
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
   * id is the only non-null field anywhere in the article result.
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
