/*
 * Defines a GraphQL mutation that takes one article id and returns the progressArticle result as a
 * nullable Boolean. Because this is a data class, two instances with the same articleId are equal.
 * serializeVariables hands this instance to SetFavoriteArticleVariablesAdapter, which writes the
 * articleId variable declared in the mutation text.
 */
package app.graphql

import app.graphql.adapter.ProgressArticleAdapter
import app.graphql.adapter.SetFavoriteArticleVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class SetFavoriteArticleMutation(
  val articleId: String
) : Mutation<SetFavoriteArticleMutation.Data> {
  // Mutation document text.
  override fun document(): String = query

  // Adapter that reads the response data.
  override fun adapter(): Adapter<Data> = ProgressArticleAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "setFavoriteArticle"

  // Operation id (hash of the document).
  override fun id(): String =
      "4fa105a0290f839b25e0d605c72c68492a4950e6ad36d2eb685a586cca891cdb"

  // Writes the mutation's variables.
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    SetFavoriteArticleVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  /**
   * The response field is progressArticle, not setFavoriteArticle, so the operation name and the
   * root field name differ.
   */
  data class Data(
    val progressArticle: Boolean?
  ) : Mutation.Data

  companion object {
    /**
     * ${'$'} puts a literal dollar sign in the text, because a bare $articleId inside a Kotlin
     * string would be read as a template reference to the articleId property rather than as the
     * GraphQL variable.
     */
    val query: String
      get() = "mutation setFavoriteArticle(${'$'}articleId: String!) { progressArticle(articleId: ${'$'}articleId) }"
  }
}
