/*
 * Maps a community board with id, en_name and image between JSON and CommunityPostQuery.Board. All
 * three are nullable strings, read by index from RESPONSE_NAMES and written back in the same
 * order.
 */
package app.graphql.adapter

import app.graphql.CommunityPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object IdNameImageAdapter : Adapter<CommunityPostQuery.Board> {
    /**
     * The position in this list is what selectName returns: 0 for id, 1 for en_name, 2 for image.
     * The when branches depend on this order.
     */
    private val RESPONSE_NAMES = listOf("id", "en_name", "image")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): CommunityPostQuery.Board {
        var id: String? = null
        // The local is called enName but is passed to the en_name constructor parameter, which
        // keeps the wire spelling.
        var enName: String? = null
        var image: String? = null

        // The loop runs until selectName returns a value outside 0..2. For {"image":"a.png"}, it
        // stores image and leaves id and enName null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return CommunityPostQuery.Board(
            id = id,
            en_name = enName,
            image = image,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommunityPostQuery.Board,
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)

        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
}
