/*
 * Converts the goal-priority entry returned by the social auth mutation between JSON and that
 * mutation's GoalPriority2. id must be present, the nested goal is read and written through
 * LocalizedNameAdapter2 and may be null, and priority is an optional integer. toJson routes
 * through writeValue, which emits the three keys in the same order as RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.graphql.SocialAuthMutation.Goal
import app.graphql.SocialAuthMutation.GoalPriority2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GoalSummaryAdapter2 : Adapter<GoalPriority2> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "goal",
        "priority"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GoalPriority2 {
        var id: String? = null
        var goal: Goal? = null
        var priority: Int? = null


        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
                // The goal value is an object parsed by LocalizedNameAdapter2. obj() consumes its
                // braces, and nullable() lets an explicit null through as a null Goal.
                1 -> goal =
                    LocalizedNameAdapter2.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                2 -> priority = IntAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // id!! fails with NullPointerException when the response never carried an id. goal and
        // priority pass through as read, possibly null.
        return GoalPriority2(
            id = id!!,
            goal = goal,
            priority = priority
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GoalPriority2
    ) {
        writeValue(writer,
            customScalarAdapters, value)
    }

    fun writeValue(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: GoalPriority2
    ) {
        writer.name("id")
        StringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("goal")
        // A null goal is written as JSON null, which matches what fromJson accepts.
        LocalizedNameAdapter2.obj().nullable().toJson(writer, customScalarAdapters,
                value.goal)
        writer.name("priority")
        IntAdapter.nullable().toJson(writer, customScalarAdapters, value.priority)
    }
}
