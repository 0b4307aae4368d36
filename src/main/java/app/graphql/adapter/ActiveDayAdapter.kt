/*
 * Converts the `activeDay` object of a challenge-progress response between JSON and
 * ChallengeProgress, reading and writing one nullable integer field.
 */
package app.graphql.adapter

import app.graphql.GetChallengeActiveDayQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ActiveDayAdapter : Adapter<GetChallengeActiveDayQuery.ChallengeProgress> {
    private val RESPONSE_NAMES = listOf("activeDay")

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): GetChallengeActiveDayQuery.ChallengeProgress {
        // Starts as null, so a response without the activeDay key still produces a
        // ChallengeProgress, with activeDay null, instead of failing.
        var activeDay: Int? = null

        while (true) {
            // selectName returns the position of the matched key in RESPONSE_NAMES. Any result
            // other than 0 ends the loop, so the list order must stay in step with the when
            // branches.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> activeDay = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetChallengeActiveDayQuery.ChallengeProgress(
            activeDay = activeDay,
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetChallengeActiveDayQuery.ChallengeProgress,
    ) {
        // Only the name/value pair is written here, with no beginObject or endObject. The
        // enclosing object has to be opened and closed by the caller.
        writer.name("activeDay")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.activeDay)
    }
}
