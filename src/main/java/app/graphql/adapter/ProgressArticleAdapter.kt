/*
 * Turns the progressArticle field of a SetFavoriteArticleMutation response into
 * SetFavoriteArticleMutation.Data and back. The field is one optional Boolean read and written by
 * NullableBooleanAdapter.
 */
package app.graphql.adapter

import app.graphql.SetFavoriteArticleMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProgressArticleAdapter : Adapter<SetFavoriteArticleMutation.Data> {
  private val RESPONSE_NAMES: List<String> = listOf("progressArticle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      SetFavoriteArticleMutation.Data {
    var progressArticle: Boolean? = null
    // Any selectName result other than 0 ends the loop, so progressArticle keeps null unless its
    // key was matched.
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> progressArticle = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return SetFavoriteArticleMutation.Data(
      progressArticle = progressArticle
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: SetFavoriteArticleMutation.Data
  ) {
    // A null progressArticle is emitted as JSON null. Only the name and value are written here,
    // without object braces.
    writer.name("progressArticle")
    NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.progressArticle)
  }
}
