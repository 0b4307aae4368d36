package app.graphql.adapter

import app.adapter.RecipeTypeAdapter
import app.graphql.CommunityBoardListQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters.nullable
import app.graphql.api.Adapters.nullableBooleanAdapter
import app.graphql.api.Adapters.nullableStringAdapter
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.model.CommunityType

/**
 * Adapter for converting JSON to/from CommunityBoard
 */
object CommunityAdapter : Adapter<CommunityBoardListQuery.CommunityBoard> {
    /**
     * selectName returns an index into this list and the when branches use those positions, so
     * reorder both together.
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
    ): CommunityBoardListQuery.CommunityBoard {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var image: String? = null
        var communityId: String? = null
        var communityType: CommunityType? = null
        var published: Boolean? = null
        var corporate: Boolean? = null
        // Every field is optional: absent keys stay null and a repeated key keeps its last value,
        // so an empty object decodes to a board with all fields null.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> enName = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> communityId = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                // communityType goes through RecipeTypeAdapter; the cast throws ClassCastException
                // if that adapter returns something other than a CommunityType.
                5 -> communityType = nullable(RecipeTypeAdapter).fromJson(
                    reader,
                    customScalarAdapters
                ) as CommunityType?
                6 -> published = nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // corporate, like published, is three-state: true, false, or null when the key is
                // missing.
                7 -> corporate = nullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    return CommunityBoardListQuery.CommunityBoard(
                        id = id,
                        name = name,
                        enName = enName,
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
        value: CommunityBoardListQuery.CommunityBoard
    ) {
        // Writes into an object the caller has already opened, keys in RESPONSE_NAMES order.
        writer.name("id")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("en_name")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.enName)
        writer.name("image")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("communityId")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.communityId)
        writer.name("communityType")
        // The same adapter reads and writes communityType, wrapped in nullable so a null type is
        // accepted.
        nullable(RecipeTypeAdapter).toJson(writer, customScalarAdapters, value.communityType)
        writer.name("published")
        nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.published)
        writer.name("corporate")
        nullableBooleanAdapter.toJson(writer, customScalarAdapters, value.corporate)
    }
}
