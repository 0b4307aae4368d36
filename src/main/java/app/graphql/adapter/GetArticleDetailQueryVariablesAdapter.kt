/*
 * Places the article detail query's articleId string into the variables object; the read side
 * always throws.
 */
package app.graphql.adapter

import app.graphql.GetArticleDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of GetArticleDetailQuery; variables are never read back.
 */
object GetArticleDetailQueryVariablesAdapter : Adapter<GetArticleDetailQuery> {
  /**
   * Throws IllegalStateException on every call and consumes nothing.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticleDetailQuery =
      throw IllegalStateException("Input type used in output position")

  /**
   * Writes only the name and the value, and the caller supplies the enclosing braces; for example,
   * "a1" becomes "articleId": "a1".
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArticleDetailQuery) {
    writer.name("articleId")
    StringAdapter.toJson(writer, customScalarAdapters, value.articleId)
  }
}
