/*
 * Converts a GetArticleContentsQuery.Article between JSON and Kotlin. The object carries a
 * __typename plus the fields of an article fragment. Reading takes the typename first, rewinds,
 * and then passes the whole object to ArticleFragmentAdapter. Writing emits the typename and then
 * lets the fragment adapter add its own fields.
 */
package app.graphql.adapter

import app.api.adapter.ArticleFragmentAdapter
import app.graphql.GetArticleContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

internal object AuthorAdapter: Adapter<GetArticleContentsQuery.Article> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticleContentsQuery.Article {
    // Stays null if __typename never shows up, and then the !! below throws a
    // NullPointerException.
    var typename: String? = null

    while (true) {
      // selectName gives the position of the next name in RESPONSE_NAMES; any result other than 0
      // ends the loop.
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }

    // Go back to the start of the object so the fragment adapter sees all of its fields
    reader.rewind()
    val articleFragment = ArticleFragmentAdapter.fromJson(reader, customScalarAdapters)

    return GetArticleContentsQuery.Article(
        __typename = typename!!,
        articleFragment = articleFragment
    )
  }

  /**
   * No beginObject or endObject is written here, so the caller must already have opened the
   * object. The fragment's fields sit beside __typename, not under a key of their own.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArticleContentsQuery.Article) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)

    ArticleFragmentAdapter.toJson(writer, customScalarAdapters, value.articleFragment)
  }

  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename"
  )
}
