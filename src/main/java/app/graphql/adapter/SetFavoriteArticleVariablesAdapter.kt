/*
 * Sends articleId as the one string field of the mutation's variables. Reading it back always
 * fails.
 */
package app.graphql.adapter

import app.graphql.SetFavoriteArticleMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of SetFavoriteArticleMutation; variables are never read back.
 */
object SetFavoriteArticleVariablesAdapter : Adapter<SetFavoriteArticleMutation> {
  /**
   * Throws IllegalStateException on any call, leaving the reader unchanged.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): SetFavoriteArticleMutation =
      throw IllegalStateException("Input type used in output position")

  /**
   * Adds "articleId" with its value to an object the caller has already begun. This method writes
   * no braces.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: SetFavoriteArticleMutation) {
    writer.name("articleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.articleId)
  }
}
