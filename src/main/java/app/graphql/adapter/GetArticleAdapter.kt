package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.GetArticleDetailQuery
import app.json.JsonReader
import app.json.JsonWriter

/**
 * The response field is named getArticle but is stored in the article property.
 */
object GetArticleAdapter : Adapter<GetArticleDetailQuery.GetArticleDetailData> {
  private val fieldNames = listOf("getArticle")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticleDetailQuery.GetArticleDetailData {
    var article: GetArticleDetailQuery.Article2? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        0 -> article = Adapters.nullable(Adapters.obj(ProgramDetailsAdapter)).fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // article stays null when getArticle is missing or null, so callers must handle its absence.
    return GetArticleDetailQuery.GetArticleDetailData(
      article = article
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArticleDetailQuery.GetArticleDetailData) {
    writer.name("getArticle")
    Adapters.nullable(Adapters.obj(ProgramDetailsAdapter)).toJson(writer, customScalarAdapters, value.article)
  }
}
