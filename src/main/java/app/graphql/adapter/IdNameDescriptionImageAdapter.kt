package app.graphql.adapter

import app.graphql.GetProgramDetailQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Only id is required. Name, description and image may be null or missing.
 */
object IdNameDescriptionImageAdapter : Adapter<GetProgramDetailQuery.Benefit> {
    /**
     * Each name's position in this list is the branch number in fromJson. Reordering the list
     * without renumbering the branches would swap fields.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "description", "image")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetProgramDetailQuery.Benefit {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var image: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter is non-null, so an explicit JSON null for id fails here.
                0 -> id = Adapters.StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = Adapters.NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // A missing id ends in NullPointerException. The three optional fields go through as null.
        return GetProgramDetailQuery.Benefit(id!!, name, description, image)
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetProgramDetailQuery.Benefit
    ) {
        writer.name("id")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("description")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("image")
        Adapters.NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
    }
}
