/*
 * Converts GetTodaysMoodQuery.GetTodaysMood to and from JSON with two nullable fields. The id is a
 * string, and the mood is a MoodType handled by MealPlanAdapter in both directions, so what is
 * written can be read back by the same pair of adapters.
 */
package app.graphql.adapter

import app.adapter.MealPlanAdapter
import app.graphql.GetTodaysMoodQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.MoodType

object MoodEntryAdapter2 : Adapter<GetTodaysMoodQuery.GetTodaysMood> {
    /**
     * Order sets the selectName indices: "id" is 0 and "mood" is 1.
     */
    private val responseNames = listOf<String>("id", "mood")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTodaysMoodQuery.GetTodaysMood {
        var _id: String? = null
        var _mood: MoodType? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> _id = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                // MealPlanAdapter yields a MoodType, and nullable() lets a JSON null pass through
                // as null instead of reaching that adapter.
                1 -> _mood = MealPlanAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // Neither field is forced with !!. An object such as {"id":"a"} with no mood key gives
        // mood = null.
        return GetTodaysMoodQuery.GetTodaysMood(
            id = _id,
            mood = _mood
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTodaysMoodQuery.GetTodaysMood) {
        writer.name("id")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.id)

        writer.name("mood")
        // The same MealPlanAdapter wrapper is used for writing, which keeps toJson symmetric with
        // fromJson.
        MealPlanAdapter.nullable().toJson(writer, customScalarAdapters, value.mood)
    }
}
