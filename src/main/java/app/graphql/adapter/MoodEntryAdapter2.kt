package app.graphql.adapter

import app.adapter.MealPlanAdapter
import app.graphql.GetTodaysMoodQuery
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter
import app.model.MoodType

/**
 * Neither field is asserted, so an empty object parses to GetTodaysMood with id and mood both
 * null.
 */
object MoodEntryAdapter2 : Adapter<GetTodaysMoodQuery.GetTodaysMood> {
    private val responseNames = listOf<String>("id", "mood")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetTodaysMoodQuery.GetTodaysMood {
        var _id: String? = null
        var _mood: MoodType? = null

        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> _id = Adapters.scalarStringAdapter.fromJson(reader, customScalarAdapters)
                // mood is decoded to MoodType through MealPlanAdapter inside nullable, so a JSON
                // null gives a null mood.
                1 -> _mood = Adapters.nullable(MealPlanAdapter).fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        return GetTodaysMoodQuery.GetTodaysMood(
            id = _id,
            mood = _mood
        )
    }

    /**
     * Keys are written in the same order as responseNames.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetTodaysMoodQuery.GetTodaysMood) {
        writer.name("id")
        Adapters.scalarStringAdapter.toJson(writer, customScalarAdapters, value.id)

        writer.name("mood")
        Adapters.nullable(MealPlanAdapter).toJson(writer, customScalarAdapters, value.mood)
    }
}
