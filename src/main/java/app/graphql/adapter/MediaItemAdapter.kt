/*
 * Maps the video object of the recipe detail query to and from JSON. All five fields are nullable
 * strings handled by NullableStringAdapter, so reading does not fail on a missing field and
 * writing always emits all five keys.
 */
package app.graphql.adapter

import app.graphql.GetRecipesDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MediaItemAdapter : Adapter<GetRecipesDetailQuery.Video> {
    /**
     * Positions here drive the when branches below: 0 is id, 1 is url, 2 is thumbnail, 3 is title
     * and 4 is description. Reordering this list without changing the branches would put values in
     * the wrong fields.
     */
    private val RESPONSE_NAMES = listOf("id", "url", "thumbnail", "title", "description")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetRecipesDetailQuery.Video {
        var id: String? = null
        var url: String? = null
        var thumbnail: String? = null
        var title: String? = null
        var description: String? = null

        while (true) {
            // Holds the index of the next matched key. A result other than 0 to 4 breaks out, so
            // any field not seen before the end keeps its null.
            val tmpId = reader.selectName(RESPONSE_NAMES)
            when (tmpId) {
                0 ->
                    id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 ->
                    url = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 ->
                    thumbnail = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 ->
                    title = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 ->
                    description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Arguments are passed by position, so their order must follow the Video constructor's
        // parameters.
        return GetRecipesDetailQuery.Video(id, url, thumbnail, title, description)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetRecipesDetailQuery.Video) {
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
