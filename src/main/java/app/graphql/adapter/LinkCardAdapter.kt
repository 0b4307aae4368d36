/*
 * Converts a video entry with id, url, thumbnail, title and description between JSON and
 * GetValsaRioDetailQuery.Video. fromJson matches each key to its index in RESPONSE_NAMES and holds
 * the value in a local until the loop ends, then builds the Video. toJson emits the same five keys
 * in list order. All five fields are nullable strings, so missing keys never throw.
 */
package app.graphql.adapter

import app.graphql.GetValsaRioDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LinkCardAdapter : Adapter<GetValsaRioDetailQuery.Video> {
    /**
     * Indices 0 through 4 map to id, url, thumbnail, title and description in the when block. Keep
     * both in the same order.
     */
    private val RESPONSE_NAMES = listOf("id", "url", "thumbnail", "title", "description")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetValsaRioDetailQuery.Video {
        var id: String? = null
        var url: String? = null
        var thumbnail: String? = null
        var title: String? = null
        var description: String? = null

        // A key seen twice overwrites the earlier value, so the last occurrence wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // For input {"url":"u","title":"t"}, the result has url u and title t, with id, thumbnail
        // and description null.
        return GetValsaRioDetailQuery.Video(
            id = id,
            url = url,
            thumbnail = thumbnail,
            title = title,
            description = description,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetValsaRioDetailQuery.Video,
    ) {
        // The writer gets bare name/value pairs, so the caller must open the object before this
        // runs.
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
