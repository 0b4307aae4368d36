/*
 * Converts GetSuggestedArticlesQuery.Data, which holds one list under "getSuggestedArticles",
 * between JSON and its class. TypedNodeAdapter reads and writes each entry through obj(true), and
 * fromJson and toJson build the same adapter chain so both directions agree on the shape.
 */
package app.graphql.adapter

import app.graphql.GetSuggestedArticlesQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

public object SuggestedArticlesAdapter: Adapter<GetSuggestedArticlesQuery.Data> {
  private val SUGGESTED_ARTICLES_KEYS = listOf("getSuggestedArticles")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetSuggestedArticlesQuery.Data {
    var articles: List<GetSuggestedArticlesQuery.GetSuggestedArticle?>? = null
    while (true) {
      when (reader.selectName(SUGGESTED_ARTICLES_KEYS)) {
        // Each call wraps the one before, giving a nullable list of nullable entries: null gives a
        // null list, and [null, {...}] gives a two-entry list whose first entry is null.
        0 -> articles = TypedNodeAdapter.obj(true).nullable().list().nullable()
            .fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    return GetSuggestedArticlesQuery.Data(
      getSuggestedArticles = articles
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetSuggestedArticlesQuery.Data) {
    writer.name("getSuggestedArticles")
    TypedNodeAdapter.obj(true).nullable().list().nullable()
        .toJson(writer, customScalarAdapters, value.getSuggestedArticles)
  }
}
