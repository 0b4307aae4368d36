/*
 * Maps the getArticle field of GetArticleDetailQuery.Data to and from JSON, delegating the article
 * object to ProgramDetailsAdapter.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.GetArticleDetailQuery
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GetArticleAdapter : Adapter<GetArticleDetailQuery.Data> {
  private val fieldNames = listOf("getArticle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticleDetailQuery.Data {
    var article: GetArticleDetailQuery.GetArticle? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        // nullable() turns a JSON null into null instead of handing it to the object adapter.
        0 -> article = ProgramDetailsAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // There is no !! here: a missing getArticle key and an explicit null both leave article null,
    // and Data is built in either case.
    return GetArticleDetailQuery.Data(
      getArticle = article
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArticleDetailQuery.Data) {
    writer.name("getArticle")
    ProgramDetailsAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.getArticle)
  }
}
