/*
 * Maps a goal-priority entry of the user registration mutation to and from JSON. It has a required
 * id string, an optional nested goal object handled by IdNamePairAdapter, and an optional integer
 * priority. Reading collects the fields in any order and then builds the value; writing emits all
 * three fields in list order.
 */
package app.graphql.adapter

import app.graphql.RegisterUserMutation.Goal
import app.graphql.RegisterUserMutation.GoalPriority as GoalPriority2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GoalDataAdapter : Adapter<GoalPriority2> {
    private val RESPONSE_NAMES = listOf("id", "goal", "priority")

    @Suppress("DUPLICATE_LABEL_IN_WHEN")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): GoalPriority2 {
        // These locals stay nullable while reading so that a missing field can be told apart; id
        // becomes required only after the loop.
        var id: String? = null
        var goal: Goal? = null
        var priority: Int? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // StringAdapter expects a non-null JSON string here, unlike the nullable adapters
                // used for goal and priority.
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                1 -> goal = IdNamePairAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> priority = NullableIntAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // If the input had no "id" field, id!! throws a NullPointerException instead of building a
        // partial value.
        return GoalPriority2(
            id = id!!,
            goal = goal,
            priority = priority
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: GoalPriority2) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("goal")
        // A null goal is written as JSON null; otherwise obj() wraps the nested fields in their
        // own JSON object.
        IdNamePairAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.goal)
        writer.name("priority")
        NullableIntAdapter.toJson(writer, customScalarAdapters, value.priority)
    }

}
