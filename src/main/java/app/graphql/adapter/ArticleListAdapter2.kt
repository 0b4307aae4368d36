/*
 * Decodes and encodes the data of GetArticleListQuery, whose only field is getArticleList, a list
 * that may be null. fromJson scans the current object's fields and passes the getArticleList value
 * to ProfileItemAdapter wrapped by obj(), list() and nullable(). toJson writes the same name and
 * value back through the same wrapper chain.
 */
package app.graphql.adapter

import app.graphql.GetArticleListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for converting JSON to/from Data
 */
object ArticleListAdapter2 : Adapter<GetArticleListQuery.Data> {
    /**
     * A name's index in this list is the case number selectName returns to fromJson.
     */
    private val RESPONSE_NAMES = listOf("getArticleList")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetArticleListQuery.Data {
        // Stays null when the key is missing or its value is null, so both cases give
        // Data(getArticleList = null).
        var articles: List<GetArticleListQuery.GetArticleList>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> articles =
                    ProfileItemAdapter.obj().list().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }
        return GetArticleListQuery.Data(
            getArticleList = articles
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetArticleListQuery.Data
    ) {
        writer.name("getArticleList")
        ProfileItemAdapter.obj().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.getArticleList
        )
    }
}
