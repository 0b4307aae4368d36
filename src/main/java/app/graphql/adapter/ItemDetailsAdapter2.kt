/*
 * Reads and writes Video2, an alias for GetArticleDetailQuery.Video, whose five fields id, url,
 * thumbnail, title and description are all nullable strings. fromJson collects each field by its
 * index in RESPONSE_NAMES and builds Video2 after the loop. toJson relies on writeFields to emit
 * all five keys in list order, writing null for any missing value.
 */
package app.graphql.adapter

import app.graphql.GetArticleDetailQuery.Video as Video2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ItemDetailsAdapter2 : Adapter<Video2> {
    private val RESPONSE_NAMES = listOf("id", "url", "thumbnail", "title", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Video2 {
        var id: String? = null
        var url: String? = null
        var thumbnail: String? = null
        var title: String? = null
        var description: String? = null
        // Keys may arrive in any order. A response with description before id still fills both,
        // because each selectName result is routed by index, 4 to description and 0 to id. Any
        // field missing from the input stays null instead of causing a failure.
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Video2(
            id = id,
            url = url,
            thumbnail = thumbnail,
            title = title,
            description = description
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Video2
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: Video2
    ) {
        // Every key is written even when its value is null, so the output always has the same five
        // names.
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("url")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("thumbnail")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
        writer.name("title")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
