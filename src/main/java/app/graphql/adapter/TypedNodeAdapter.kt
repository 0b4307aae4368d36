/*
 * Reads a suggested-article entry in two passes over the same JSON object. The first pass picks
 * out "__typename"; the reader then rewinds so ArticleFragmentAdapter can read the article fields.
 * toJson writes "__typename" and then the fragment's fields into the same object.
 */
package app.graphql.adapter

import app.api.adapter.ArticleFragmentAdapter
import app.graphql.GetSuggestedArticlesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object TypedNodeAdapter : Adapter<GetSuggestedArticlesQuery.GetSuggestedArticle> {
  private val RESPONSE_NAMES = listOf("__typename")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetSuggestedArticlesQuery.GetSuggestedArticle {
    // This is lateinit, so if the object has no "__typename", building the result below throws.
    lateinit var typename_: String

    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename_ = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Read the same object again so the fragment adapter sees all its fields
    reader.rewind()

    // The fragment adapter starts from the beginning of the object again, so it sees "__typename"
    // as well as its own fields.
    val articleFragment = ArticleFragmentAdapter.fromJson(reader, customScalarAdapters)

    return GetSuggestedArticlesQuery.GetSuggestedArticle(
      __typename = typename_,
      articleFragment = articleFragment
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetSuggestedArticlesQuery.GetSuggestedArticle,
  ) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    // No name is written first, so the fragment's fields sit next to "__typename" in one JSON
    // object.
    ArticleFragmentAdapter.toJson(writer, customScalarAdapters, value.articleFragment)
  }
}
