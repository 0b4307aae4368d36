/*
 * Converts a user's day streaks, a nested list of goal strings plus an integer streak, to and from
 * GetMyProfileQuery.UserDayStreaks. Unlike the sibling adapters, fromJson returns straight from
 * the loop's else branch instead of breaking out first.
 */
package app.graphql.adapter

import app.graphql.GetMyProfileQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.NullableAnyAdapter

object GoalStreakAdapter : Adapter<GetMyProfileQuery.UserDayStreaks> {
    private val RESPONSE_NAMES = listOf("goals", "userTaskCompletionStreak")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): GetMyProfileQuery.UserDayStreaks {
        var goals: List<List<String?>?>? = null
        var userTaskCompletionStreak: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // The chain is built from the innermost adapter outward: each string may be null,
                // each inner list may be null, and the outer list may be null, matching
                // List<List<String?>?>?. For example, [["a", null], null] is read unchanged.
                0 -> goals = NullableStringAdapter.list().nullable().list().nullable().fromJson(reader, customScalarAdapters)
                1 -> userTaskCompletionStreak = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> return GetMyProfileQuery.UserDayStreaks(goals, userTaskCompletionStreak)
            }
        }
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GetMyProfileQuery.UserDayStreaks
    ) {
        writer.name("goals")
        // Writing uses NullableAnyAdapter for the elements instead of the nested string chain used
        // when reading, so each inner list is written as an untyped value.
        NullableAnyAdapter.list().nullable().toJson(writer, customScalarAdapters, value.goals)
        writer.name("userTaskCompletionStreak")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.userTaskCompletionStreak)
    }
}
