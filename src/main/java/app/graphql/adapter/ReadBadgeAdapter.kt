/*
 * Converts the ReadArticle result of the mark-article-read mutation between JSON and its model.
 * The result holds a required read flag plus an optional badge object handled by
 * IdNameImageDataAdapter.
 */
package app.graphql.adapter

import app.graphql.MarkArticleReadMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.BooleanAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReadBadgeAdapter : Adapter<MarkArticleReadMutation.ReadArticle> {
    private val RESPONSE_KEYS: List<String> = listOf("read", "badge")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkArticleReadMutation.ReadArticle {
        var read: Boolean? = null
        var badge: MarkArticleReadMutation.Badge? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // BooleanAdapter is not nullable, so an explicit JSON null for read fails during
                // parsing.
                0 -> read = BooleanAdapter.fromJson(reader, customScalarAdapters)
                1 -> badge = IdNameImageDataAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> {
                    // read!! throws when the response had no read key, while a missing badge just
                    // stays null.
                    return MarkArticleReadMutation.ReadArticle(
                        read = read!!,
                        badge = badge
                    )
                }
            }
        }
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: MarkArticleReadMutation.ReadArticle) {
        writer.name("read")
        BooleanAdapter.toJson(writer, customScalarAdapters, value.read)
        writer.name("badge")
        // badge is written as an object through obj(), or as a JSON null when it is absent.
        IdNameImageDataAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.badge)
    }
}
