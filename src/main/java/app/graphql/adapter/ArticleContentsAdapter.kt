/*
 * Decodes and encodes the top-level data of the article contents query, which holds a single
 * getArticleContents field read through GoalWithArticlesAdapter. Instead of returning inside the
 * loop, this adapter breaks out of it and builds the result afterwards.
 */
package app.graphql.adapter

import app.graphql.GetArticleContentsQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleContentsAdapter : Adapter<GetArticleContentsQuery.Data> {
    private val RESPONSE_KEYS: List<String> = listOf("getArticleContents")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetArticleContentsQuery.Data {
        var _getArticleContents: List<GetArticleContentsQuery.GetArticleContent?>? = null
        while(true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // The wrapper chain allows both a null list and null entries: a response value of
                // [null, {...}] yields a two-element list whose first item is null.
                0 -> _getArticleContents = GoalWithArticlesAdapter.obj().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetArticleContentsQuery.Data(
            getArticleContents = _getArticleContents
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetArticleContentsQuery.Data) {
        writer.name("getArticleContents")
        GoalWithArticlesAdapter.obj().nullable().list().nullable().toJson(writer, customScalarAdapters, value.getArticleContents)
    }
}
