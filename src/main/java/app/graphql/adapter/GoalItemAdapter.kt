package app.graphql.adapter

import app.graphql.GetMyProfileQuery
import app.network.api.Adapter
import app.network.api.Adapters
import app.network.api.CustomScalarAdapters
import app.network.json.JsonReader
import app.network.json.JsonWriter

/**
 * Reads a GoalPriority2 whose only required field is id.
 */
object GoalItemAdapter : Adapter<GetMyProfileQuery.GoalPriority2> {

  val RESPONSE_NAMES = listOf(
    "id",
    "goal",
    "priority"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetMyProfileQuery.GoalPriority2 {
    var _id: String? = null
    var _goal: GetMyProfileQuery.Goal? = null
    var _priority: Int? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = Adapters.string.fromJson(reader, customScalarAdapters)
        // goal is optional. A null value never reaches NamedItemAdapter3.
        1 -> _goal = Adapters.nullable(Adapters.obj(NamedItemAdapter3)).fromJson(reader, customScalarAdapters)
        2 -> _priority = Adapters.nullableInt.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If no id key was read, !! throws here. goal and priority may be null.
    return GetMyProfileQuery.GoalPriority2(
      _id!!,
      _goal,
      _priority
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMyProfileQuery.GoalPriority2
  ) {
    writer.name("id")
    Adapters.string.toJson(writer, customScalarAdapters, value.id)
    writer.name("goal")
    Adapters.nullable(Adapters.obj(NamedItemAdapter3)).toJson(writer, customScalarAdapters, value.goal)
    writer.name("priority")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.priority)
  }
}
