package app.graphql.adapter

import app.api.Adapter
import app.api.Adapters
import app.api.CustomScalarAdapters
import app.graphql.EditUserProfileMutation
import app.json.JsonReader
import app.json.JsonWriter

object GoalAdapter2 : Adapter<EditUserProfileMutation.GoalPriority2> {
  private val fieldNames = listOf("id", "goal", "priority")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditUserProfileMutation.GoalPriority2 {
    var id: String? = null
    var goal: EditUserProfileMutation.Goal? = null
    var priority: Int? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        0 -> id = Adapters.string.fromJson(reader, customScalarAdapters)
        // goal may be null; its fields are handled by NamedItemAdapter4.
        1 -> goal = Adapters.nullable(Adapters.obj(NamedItemAdapter4)).fromJson(reader, customScalarAdapters)
        2 -> priority = Adapters.nullableInt.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is required; goal and priority stay null when they are absent or null in the
    // response.
    return EditUserProfileMutation.GoalPriority2(
      id = id!!,
      goal = goal,
      priority = priority
    )
  }

  /**
   * Every key is written, with null for a missing goal or priority.
   */
  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditUserProfileMutation.GoalPriority2) {
    writer.name("id")
    Adapters.string.toJson(writer, customScalarAdapters, value.id)
    writer.name("goal")
    Adapters.nullable(Adapters.obj(NamedItemAdapter4)).toJson(writer, customScalarAdapters, value.goal)
    writer.name("priority")
    Adapters.nullableInt.toJson(writer, customScalarAdapters, value.priority)
  }
}
