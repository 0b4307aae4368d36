/*
 * Maps the goal-priority entry of the short profile query between JSON and GoalPriority2. The
 * required id is read with the plain string adapter, the nested goal object goes to
 * NamedItemAdapter7 wrapped so it may be null, and priority is an optional integer. writeValue
 * mirrors the read in the same key order inside an object the caller has already opened.
 */
package app.graphql.adapter

import app.graphql.GetMyProfileShortQuery.Goal
import app.graphql.GetMyProfileShortQuery.GoalPriority2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GoalAdapter4 : Adapter<GoalPriority2> {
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
                // obj() handles the object braces around NamedItemAdapter7, and nullable() turns a
                // JSON null goal into a null Goal instead of a failure.
                1 -> goal =
                    NamedItemAdapter7.obj().nullable().fromJson(reader,
                            customScalarAdapters)
                2 -> priority = IntAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // A response lacking id throws NullPointerException here. A missing goal or priority just
        // stays null.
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
        // Uses the same adapter chain as the read, so a null goal is written as JSON null.
        NamedItemAdapter7.obj().nullable().toJson(writer, customScalarAdapters,
                value.goal)
        writer.name("priority")
        IntAdapter.nullable().toJson(writer, customScalarAdapters, value.priority)
    }
}
