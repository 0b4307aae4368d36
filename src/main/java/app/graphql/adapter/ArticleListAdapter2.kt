package app.graphql.adapter

import app.graphql.GetArticleListQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters.list
import app.graphql.api.Adapters.nonNull
import app.graphql.api.Adapters.nullable
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Adapter for converting JSON to/from Data
 */
object ArticleListAdapter2 : Adapter<GetArticleListQuery.Data> {
    private val RESPONSE_NAMES = listOf("getArticleList")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetArticleListQuery.Data {
        // Stays null when getArticleList is absent, so Data can hold a null list.
        var articles: List<Any?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The whole list may be null. The cast is unchecked, so element types are only
                // checked when elements are used.
                0 -> articles =
                    nullable(nonNull(nullable(list(ProfileItemAdapter)))).fromJson(
                        reader,
                        customScalarAdapters
                    ) as List<Any?>?
                else -> break
            }
        }
        return GetArticleListQuery.Data(
            articles = articles
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetArticleListQuery.Data
    ) {
        // This key must match RESPONSE_NAMES so the written JSON reads back.
        writer.name("getArticleList")
        nullable(nonNull(nullable(list(ProfileItemAdapter)))).toJson(
            writer,
            customScalarAdapters,
            value.articles
        )
    }
}
