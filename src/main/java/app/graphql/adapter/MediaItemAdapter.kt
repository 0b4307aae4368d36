package app.graphql.adapter

import app.graphql.GetRecipesDetailQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

/**
 * All five fields are nullable strings, so any subset of keys can be absent without an error.
 */
object MediaItemAdapter : Adapter<GetRecipesDetailQuery.Video2> {
    private val RESPONSE_NAMES = listOf("id", "url", "thumbnail", "title", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipesDetailQuery.Video2 {
        var id: String? = null
        var url: String? = null
        var thumbnail: String? = null
        var title: String? = null
        var description: String? = null

        while (true) {
            val tmpId = reader.selectName(RESPONSE_NAMES)
            when (tmpId) {
                0 ->
                    id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    url = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 ->
                    thumbnail = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 ->
                    title = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 ->
                    description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All five arguments are String? and passed by position. Reordering the constructor
        // parameters would put, say, url into thumbnail without any compile error.
        return GetRecipesDetailQuery.Video2(id, url, thumbnail, title, description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipesDetailQuery.Video2) {
        // Writes every key, nulls included, in RESPONSE_NAMES order.
        writer.name("id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("url")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.url)
        writer.name("thumbnail")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.thumbnail)
        writer.name("title")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.title)
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
    }
}
