/*
 * Maps one mood tracker record, with an id, a mood and a createdAt string, between JSON and
 * GetMoodTracker. MealPlanAdapter converts the mood value to a MoodType; it is wrapped in
 * nullable(), so a JSON null skips that conversion. The other two fields are plain optional
 * strings. Reading and writing use the same three keys, and every field may be null.
 */
package app.graphql.adapter

import app.adapter.MealPlanAdapter
import app.graphql.GetMoodTrackerQuery
import app.model.MoodType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object MoodEntryAdapter : Adapter<GetMoodTrackerQuery.GetMoodTracker> {
    private val RESPONSE_KEYS: List<String> = listOf("id", "mood", "createdAt")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMoodTrackerQuery.GetMoodTracker {
        var id: String? = null
        var mood: MoodType? = null
        var createdAt: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_KEYS)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> mood = MealPlanAdapter.nullable().fromJson(reader, customScalarAdapters)
                2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> {
                    // If any of the three keys is missing from the response, its field stays null
                    // and no error is raised.
                    return GetMoodTrackerQuery.GetMoodTracker(
                        id = id,
                        mood = mood,
                        createdAt = createdAt
                    )
                }
            }
        }
    }

    /**
     * createdAt is written back as the same string it was read as, with no date parsing on either
     * side.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMoodTrackerQuery.GetMoodTracker) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("mood")
        MealPlanAdapter.nullable().toJson(writer, customScalarAdapters, value.mood)
        writer.name("createdAt")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
    }
}
