package app.graphql.adapter

import app.graphql.GetMyProfileShortQuery.Goal
import app.graphql.GetMyProfileShortQuery.GoalPriority2
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

object GoalAdapter4 : Adapter<GoalPriority2> {
    private val RESPONSE_NAMES: List<String> = listOf(
        "id",
        "goal",
        "priority"
    )

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
            GoalPriority2 {
        // Every field starts null, so keys can arrive in any order and a key that never appears
        // leaves its field null.
        var id: String? = null
        var goal: Goal? = null
        var priority: Int? = null


        loop@ while (true) {
            // The index follows RESPONSE_NAMES: 0 is "id", 1 is "goal" and 2 is "priority". Any
            // other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = Adapters.stringAdapter.fromJson(reader, customScalarAdapters)
                1 -> goal =
                    Adapters.nullable(Adapters.obj(NamedItemAdapter7)).fromJson(reader,
                            customScalarAdapters)
                2 -> priority = Adapters.intAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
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
        // All three keys are always written in RESPONSE_NAMES order, into an object the caller has
        // already opened.
        writer.name("id")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("goal")
        Adapters.nullable(Adapters.obj(NamedItemAdapter7)).toJson(writer, customScalarAdapters,
                value.goal)
        writer.name("priority")
        Adapters.intAdapter.toJson(writer, customScalarAdapters, value.priority)
    }
}
