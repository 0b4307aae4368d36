package app.graphql.adapter

import app.graphql.GetPlaylistCategoriesQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.json.JsonReader
import app.json.JsonWriter

/**
 * id and name are both nullable, so an object with either key missing parses to nulls instead of
 * failing.
 */
object IdNameAdapter4 : Adapter<GetPlaylistCategoriesQuery.PlaylistCategory> {
    private val RESPONSE_NAMES = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetPlaylistCategoriesQuery.PlaylistCategory {
        var id: String? = null
        var name: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Branch numbers are positions in RESPONSE_NAMES, so reordering that list means
                // renumbering these.
                0 -> id = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetPlaylistCategoriesQuery.PlaylistCategory(
            id = id,
            name = name
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetPlaylistCategoriesQuery.PlaylistCategory) {
        // Both keys are written even when their values are null.
        writer.name("id")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
