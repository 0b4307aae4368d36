package app.graphql.adapter

import app.graphql.GetMyProfileQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * Reads and writes the two streak fields. The position of each name in RESPONSE_NAMES must match
 * its branch number below.
 */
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
                // Three levels can each be null: the outer list, each inner list, and each string.
                // An empty outer list stays empty and does not become null.
                0 -> goals = Adapters.nullable(
                    Adapters.list(
                        Adapters.nullable(
                            Adapters.list(
                                Adapters.NullableStringAdapter
                            )
                        )
                    )
                ).fromJson(reader, customScalarAdapters)
                // Any other result from selectName returns right away, so a field that never
                // arrives stays null.
                1 -> userTaskCompletionStreak = Adapters.NullableIntAdapter.fromJson(reader, customScalarAdapters)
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
        Adapters.nullable(
            Adapters.list(
                Adapters.nullable(
                    Adapters.list(
                        Adapters.NullableStringAdapter
                    )
                )
            )
        ).toJson(writer, customScalarAdapters, value.goals)
        writer.name("userTaskCompletionStreak")
        Adapters.NullableIntAdapter.toJson(writer, customScalarAdapters, value.userTaskCompletionStreak)
    }
}
