package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters.list
import app.graphql.api.Adapters.nonNull
import app.graphql.api.Adapters.nullable
import app.graphql.api.Adapters.nullableStringAdapter
import app.graphql.api.Adapters.stringAdapter
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Adapter for converting JSON to/from Benefit
 */
object CategoryAdapter9 : Adapter<GetActiveChallengeDetailQuery.Benefit> {
    /**
     * selectName returns an index into this list, and the when branches are keyed by that index,
     * so reorder both together.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "description", "image", "goals")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetActiveChallengeDetailQuery.Benefit {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var image: String? = null
        var goals: List<String?>? = null
        // Absent keys leave their variable null; a repeated key overwrites the earlier value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = nullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The whole field may be null. The cast is unchecked, so a wrong element type only
                // fails when an element is used.
                4 -> goals = nullable(nonNull(nullable(list(NameAdapter)))).fromJson(
                    reader,
                    customScalarAdapters
                ) as List<String?>?
                else -> {
                    // id is required: if it never arrived, id!! throws NullPointerException.
                    return GetActiveChallengeDetailQuery.Benefit(
                        id = id!!,
                        name = name,
                        description = description,
                        image = image,
                        goals = goals
                    )
                }
            }
        }
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetActiveChallengeDetailQuery.Benefit
    ) {
        // No object is opened here; the caller must already be inside one.
        writer.name("id")
        stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("image")
        nullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("goals")
        nullable(nonNull(nullable(list(NameAdapter)))).toJson(
            writer,
            customScalarAdapters,
            value.goals
        )
    }
}
