/*
 * Reads and writes the data payload of GetArticleListDiscoveryQuery, which holds one field,
 * "getArticleList". Each element is delegated to ChallengeAdapter4, so this object only handles
 * the key and the wrapping around the list.
 */
package app.graphql.adapter

import app.graphql.GetArticleListDiscoveryQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object ArticleListAdapter : Adapter<GetArticleListDiscoveryQuery.Data> {
  private val RESPONSE_NAMES = listOf("getArticleList")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
      GetArticleListDiscoveryQuery.Data {
    var articleList: List<GetArticleListDiscoveryQuery.GetArticleList?>? = null

    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // Wrappers apply from the inside out: obj() reads one object, nullable() lets that element
        // be null, list() reads the array, and the last nullable() lets the whole field be null,
        // so [{…}, null] gives a two-item list whose second item is null.
        0 -> articleList = ChallengeAdapter4.obj().nullable().list().nullable().fromJson(reader,
            customScalarAdapters)
        else -> break@loop
      }
    }

    return GetArticleListDiscoveryQuery.Data(articleList)
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetArticleListDiscoveryQuery.Data
  ) {
    writer.name("getArticleList")
    ChallengeAdapter4.obj().nullable().list().nullable().toJson(writer, customScalarAdapters,
        value.getArticleList)
  }
}
