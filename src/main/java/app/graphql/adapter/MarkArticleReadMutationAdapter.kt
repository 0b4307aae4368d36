/*
 * Serializes the article id of a MarkArticleReadMutation into the request JSON, writing only.
 */
package app.graphql.adapter

import app.graphql.MarkArticleReadMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the variables of MarkArticleReadMutation; variables are never read back.
 */
object MarkArticleReadMutationAdapter : Adapter<MarkArticleReadMutation> {
  /**
   * Reading throws IllegalStateException at once; nothing is parsed.
   */
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkArticleReadMutation =
      throw IllegalStateException("Input type used in output position")

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkArticleReadMutation) {
    // The Kotlin property is articleId but the JSON key is "id", so renaming the key changes what
    // the request carries.
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.articleId)
  }
}
