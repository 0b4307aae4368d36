/*
 * Converts an improvement area of GetActiveChallengeDetailQuery, which carries only a goals list,
 * between JSON and ImprovementArea; each goal object is handled by CategoryAdapter2 and typed as
 * Goal3.
 */
package app.graphql.adapter

import app.graphql.GetActiveChallengeDetailQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

/**
 * Adapter for the improvement area goals of GetActiveChallengeDetailQuery
 */
object GoalsAdapter2 : Adapter<GetActiveChallengeDetailQuery.ImprovementArea> {

    private val RESPONSE_KEYS = listOf("goals")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetActiveChallengeDetailQuery.ImprovementArea {
        var goalsItem: List<GetActiveChallengeDetailQuery.Goal3?>? = null

        loop@ while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                // For "goals": [ {...}, null ] the chain reads the array, passes the first element
                // to CategoryAdapter2 inside obj() and keeps the second as a null entry; "goals":
                // null gives a null list.
                0 -> goalsItem =
                    CategoryAdapter2.obj().nullable().list().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break@loop
            }
        }
        return GetActiveChallengeDetailQuery.ImprovementArea(goalsItem)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetActiveChallengeDetailQuery.ImprovementArea
    ) {
        writer.name("goals")
        // Writes the list with the same adapter chain, so a null list and null entries round-trip.
        CategoryAdapter2.obj().nullable().list().nullable().toJson(
            writer,
            customScalarAdapters,
            value.goals
        )
    }
}
