/*
 * Maps GetMyProfileQuery.GoalLevel, a goal object paired with an integer progress, to and from
 * JSON. fromJson collects both keys in any order and then builds the value, while toJson writes
 * goal and then progress. The goal object itself is read and written by NameOnlyAdapter.
 */
package app.graphql.adapter

import app.graphql.GetMyProfileQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GoalProgressAdapter : Adapter<GetMyProfileQuery.GoalLevel> {
    private val RESPONSE_NAMES = listOf(
        "goal",
        "progress",
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GetMyProfileQuery.GoalLevel {
        var goal: GetMyProfileQuery.Goal1? = null
        var progress: Int? = null
        while (true) {
            // Both fields are nullable, so an object missing either key, or an empty object {},
            // still yields a GoalLevel with nulls instead of throwing.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> goal = NameOnlyAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                1 -> progress = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetMyProfileQuery.GoalLevel(
            goal = goal,
            progress = progress,
          )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GetMyProfileQuery.GoalLevel) {
        writer.name("goal")
        NameOnlyAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.goal)
        writer.name("progress")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.progress)
    }
}
