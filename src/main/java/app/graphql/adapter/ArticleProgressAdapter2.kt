/*
 * Converts the article-progress object of the archived-life response between JSON and
 * ArchivedLifeQuery.ArticleProgress. fromJson scans keys by their position in RESPONSE_NAMES and
 * fills local slots, then builds the object. toJson writes the same two keys in a fixed order. The
 * article field goes through TypedFragmentAdapter wrapped by obj(true), the buffered object form
 * that lets the inner adapter rewind over the object.
 */
package app.graphql.adapter

import app.graphql.ArchivedLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleProgressAdapter2 : Adapter<ArchivedLifeQuery.ArticleProgress> {

    private val RESPONSE_NAMES = listOf("article", "progress")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ArchivedLifeQuery.ArticleProgress {

        var article: ArchivedLifeQuery.ArticleRef? = null
        var progress: Int? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> article = TypedFragmentAdapter.obj(true).fromJson(reader, customScalarAdapters)
                1 -> progress = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are required: if either key was absent, !! throws NullPointerException
        // instead of returning a partial object.
        return ArchivedLifeQuery.ArticleProgress(article!!, progress!!)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ArchivedLifeQuery.ArticleProgress) {

        writer.name("article")
        TypedFragmentAdapter.obj(true).toJson(writer, customScalarAdapters, value.article)

        writer.name("progress")
        IntAdapter.toJson(writer, customScalarAdapters, value.progress)
    }
}
