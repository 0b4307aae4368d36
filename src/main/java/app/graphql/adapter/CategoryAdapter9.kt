/*
 * Converts one Benefit object of GetActiveChallengeDetailQuery between JSON and the model class.
 * fromJson reads fields in whatever order they arrive, keeps the last value seen for each, and
 * builds the Benefit once selectName reports no further known field. toJson writes the five fields
 * in RESPONSE_NAMES order. id is the only field read with StringAdapter rather than
 * NullableStringAdapter.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Adapter for converting JSON to/from Benefit
 */
object CategoryAdapter9 : Adapter<GetActiveChallengeDetailQuery.Benefit> {
    private val RESPONSE_NAMES = listOf("id", "name", "description", "image", "goals")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetActiveChallengeDetailQuery.Benefit {
        var id: String? = null
        var name: String? = null
        var description: String? = null
        var image: String? = null
        // Nested goals go through NameAdapter. With obj().nullable().list().nullable(), both the
        // list and each entry may be null, so [null, {...}] gives a two-element list whose first
        // entry is null.
        var goals: List<GetActiveChallengeDetailQuery.Goal4?>? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> description = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> image = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                4 -> goals = NameAdapter.obj().nullable().list().nullable().fromJson(
                    reader,
                    customScalarAdapters
                )
                else -> {
                    // If the object had no id key, id keeps its initial null and id!! throws
                    // NullPointerException. The other four properties may stay null.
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
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.name)
        writer.name("description")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.description)
        writer.name("image")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.image)
        writer.name("goals")
        NameAdapter.obj().nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.goals
        )
    }
}
