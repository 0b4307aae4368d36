/*
 * Converts a community board entry of CommunityBoardListQuery between JSON and the Board model.
 * fromJson loops over the object's fields and stores each recognised value in a local. It
 * constructs the Board when selectName returns an index outside the eight names. toJson emits the
 * same eight names in list order. Every field is nullable, so a missing or null field yields null
 * rather than an exception.
 */
package app.graphql.adapter

import app.adapter.RecipeTypeAdapter
import app.graphql.CommunityBoardListQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.CommunityType

/**
 * Adapter for converting JSON to/from CommunityBoard
 */
object CommunityAdapter : Adapter<CommunityBoardListQuery.Board> {
    /**
     * Position in this list is the case number in fromJson, so reordering names here means
     * renumbering the when branches. The JSON key en_name is held in the local enName.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "en_name",
        "image",
        "communityId",
        "communityType",
        "published",
        "corporate"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CommunityBoardListQuery.Board {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var image: String? = null
        var communityId: String? = null
        var communityType: CommunityType? = null
        var published: Boolean? = null
        var corporate: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> communityId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The enum is decoded by RecipeTypeAdapter wrapped in nullable(), so JSON null
                // gives null. The result is then cast to CommunityType?, which throws
                // ClassCastException at runtime if the adapter yields any other type.
                5 -> communityType = RecipeTypeAdapter.nullable().fromJson(
                    reader,
                    customScalarAdapters
                ) as CommunityType?
                6 -> published = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                7 -> corporate = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // Values absent from the JSON keep their initial null here, and a repeated key
                    // leaves only its last value.
                    return CommunityBoardListQuery.Board(
                        id = id,
                        name = name,
                        en_name = enName,
                        image = image,
                        communityId = communityId,
                        communityType = communityType,
                        published = published,
                        corporate = corporate
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommunityBoardListQuery.Board
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.en_name)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("communityId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.communityId)
        writer.name("communityType")
        // Writes the enum back through the same nullable RecipeTypeAdapter used for reading, so a
        // null communityType is written as JSON null.
        RecipeTypeAdapter.nullable().toJson(writer, customScalarAdapters, value.communityType)
        writer.name("published")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.published)
        writer.name("corporate")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.corporate)
    }
}
