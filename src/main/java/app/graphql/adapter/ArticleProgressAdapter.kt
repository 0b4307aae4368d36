/*
 * Maps an object holding a nested article and an integer progress to GetOneLifeQuery.Article2 and
 * back. The nested article goes through TypedValueAdapter.adapter wrapped by obj(true) in both
 * directions, so reading and writing use the same nested shape.
 */
package app.graphql.adapter

import app.graphql.GetOneLifeQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ArticleProgressAdapter : Adapter<GetOneLifeQuery.Article2> {
    private val RESPONSE_NAMES = listOf("article", "progress")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetOneLifeQuery.Article2 {
        var article: GetOneLifeQuery.ArticleItem? = null
        var progress: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> article = TypedValueAdapter.adapter.obj(true).fromJson(reader, customScalarAdapters)
                1 -> progress = IntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
         // Both fields are required: if either key never appears, the !! throws
         // NullPointerException instead of building a partial Article2.
         return GetOneLifeQuery.Article2(article!!, progress!!)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetOneLifeQuery.Article2
    ) {
        writer.name("article")
        TypedValueAdapter.adapter.obj(true).toJson(writer, customScalarAdapters, value.article)
        writer.name("progress")
        IntAdapter.toJson(writer, customScalarAdapters, value.progress)
    }
}
