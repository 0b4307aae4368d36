package app.graphql

import app.graphql.adapter.ArticleListAdapter2
import l2.b_2
import l2.d_2
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

class GetArticleListQuery : e0_2<GetArticleListQuery.Data> {
  /**
   * The document declares no variables, so there is nothing to write here.
   */
  override fun a(writer: g_2, customScalarAdapters: k_2) {
  }

  override fun c(): String = "0974c7ef1e117faa9e808b0422f670da903b0b66e96d01062eb557c4aadd7235"

  override fun d(): String = document()

  override fun b(): b_2<Data> = d_2.d(
    ArticleListAdapter2)

  /**
   * The query has no properties, so every instance equals every other and all share one hash code.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun name(): String = "getArticleList"

  data class Data(
    val getArticleList: List<GetArticleList>?
  ) : z_2.a_2

  data class GetArticleList(
    val id: String?,
    val name: String?,
    val en_name: String?,
    val image: String?,
    val time: String?,
    val premium: Boolean?,
    val goals: List<Goal>?
  )

  data class Goal(
    val id: String,
    val name: String?,
    val en_name: String?
  )

  companion object {
    /**
     * The isRead: true filter is fixed inside the document, and callers cannot change it.
     */
    fun document(): String = """
        query getArticleList { getArticleList(filter: { isRead: true } ) { id name en_name image time premium goals { id name en_name } } }
        """.trimIndent()
  }
}
