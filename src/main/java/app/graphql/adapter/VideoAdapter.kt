/*
 * Converts one GetPlayList entry of GetPlaylistsQuery between JSON and its model. fromJson reads
 * id, name, videos, thumbnail and published in any order, decoding each video object with
 * MediaLinkAdapter. It builds the playlist after the loop from whatever was found. toJson writes
 * the five names in list order. Every field is nullable, so no input field is required.
 */
package app.graphql.adapter

import app.graphql.GetPlaylistsQuery
import app.graphql.GetPlaylistsQuery.GetPlayList
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object VideoAdapter : Adapter<GetPlayList> {

    /**
     * The indices 0..4 in fromJson are positions in this list, so the two must be kept in the same
     * order.
     */
    val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "videos",
        "thumbnail",
        "published"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetPlayList {
        var _id: String? = null
        var _name: String? = null
        var _videos: List<GetPlaylistsQuery.Video>? = null
        var _thumbnail: String? = null
        var _published: Boolean? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> _name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The list may be null, but each element goes straight to MediaLinkAdapter.obj()
                // without nullable(), so the entries are non-null Video objects.
                2 -> _videos =
                    MediaLinkAdapter.obj().list().nullable()
                        .fromJson(reader, customScalarAdapters)
                3 -> _thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> _published = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // An empty JSON object gives a GetPlayList whose five properties are all null, and nothing
        // here throws for a missing name.
        return GetPlayList(
            _id,
            _name,
            _videos,
            _thumbnail,
            _published
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetPlayList
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("videos")
        // This uses the same chain as reading, so a list read by fromJson is written back in the
        // same shape, and a null list is written as a JSON null.
        MediaLinkAdapter.obj().list().nullable()
            .toJson(writer, customScalarAdapters, value.videos)
        writer.name("thumbnail")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
        writer.name("published")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.published)
    }
}
