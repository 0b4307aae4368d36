package app.graphql

import app.graphql.adapter.ProgressArticleAdapter
import app.graphql.adapter.SetFavoriteArticleVariablesAdapter
import l2.b_2
import l2.d
import l2.k_2
import l2.w_2
import l2.z_2
import p2.g_2

/**
 * As a data class, equality and hash follow articleId, unlike the variable-free queries.
 */
data class SetFavoriteArticleMutation(
  val articleId: String
) : w_2 {
  // Mutation document text.
  override fun d(): String = query

  // Adapter that reads the response data.
  override fun b(): b_2<Data> = ProgressArticleAdapter.d()

  override fun name(): String = "setFavoriteArticle"

  // Operation id (hash of the document).
  override fun c(): String =
      "4fa105a0290f839b25e0d605c72c68492a4950e6ad36d2eb685a586cca891cdb"

  // Writes the mutation's variables.
  override fun a(writer: g_2, customScalarAdapters: k_2) {
    SetFavoriteArticleVariablesAdapter.write(writer, customScalarAdapters, this)
  }

  data class Data(
    val progressArticle: Boolean?
  ) : z_2.a_2

  companion object {
    val query: String
      get() = "mutation setFavoriteArticle(${'$'}articleId: String!) { progressArticle(articleId: ${'$'}articleId) }"
  }
}
