package app.graphql.adapter

import app.adapter.MealPlanAdapter
import app.graphql.GetMoodTrackerQuery
import app.model.MoodType
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object MoodEntryAdapter : b_2<GetMoodTrackerQuery.GetMoodTracker> {
    /**
     * Branches 0, 1 and 2 in a() match these keys by position.
     */
    private val RESPONSE_KEYS: List<String> = listOf("id", "mood", "createdAt")

    override fun a(reader: f_2, customScalarAdapters: k_2): GetMoodTrackerQuery.GetMoodTracker {
        var id: String? = null
        var mood: MoodType? = null
        var createdAt: String? = null

        while (true) {
            when (reader.T0(RESPONSE_KEYS)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                // mood is read and written through MealPlanAdapter, wrapped the same way on both
                // sides, so keep them matching.
                1 -> mood = d_2.b(MealPlanAdapter).a(reader, customScalarAdapters)
                2 -> createdAt = d_2.i.a(reader, customScalarAdapters)
                else -> {
                    // No field is required here, so an empty object gives a GetMoodTracker with
                    // every field null.
                    return GetMoodTrackerQuery.GetMoodTracker(
                        id = id,
                        mood = mood,
                        createdAt = createdAt
                    )
                }
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetMoodTrackerQuery.GetMoodTracker) {
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)
        writer.q("mood")
        d_2.b(MealPlanAdapter).b(writer, customScalarAdapters, value.mood)
        writer.q("createdAt")
        d_2.i.b(writer, customScalarAdapters, value.createdAt)
    }
}
