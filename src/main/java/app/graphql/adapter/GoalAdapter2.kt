/*
 * Converts EditUserProfileMutation.GoalPriority between JSON and the model: a required id, an
 * optional nested goal read by NamedItemAdapter4, and an optional integer priority, with keys
 * accepted in any order.
 */
package app.graphql.adapter

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import app.graphql.EditUserProfileMutation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GoalAdapter2 : Adapter<EditUserProfileMutation.GoalPriority> {
  private val fieldNames = listOf("id", "goal", "priority")

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditUserProfileMutation.GoalPriority {
    var id: String? = null
    var goal: EditUserProfileMutation.Goal? = null
    var priority: Int? = null
    while(true) {
      when(reader.selectName(fieldNames)) {
        // id uses the non-null StringAdapter, unlike priority's NullableIntAdapter, because the
        // model property is a non-null String.
        0 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> goal = NamedItemAdapter4.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> priority = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break
      }
    }
    // Only id is enforced: if it never arrives, id!! throws, while a missing goal or priority
    // simply stays null.
    return EditUserProfileMutation.GoalPriority(
      id = id!!,
      goal = goal,
      priority = priority
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditUserProfileMutation.GoalPriority) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("goal")
    NamedItemAdapter4.obj().nullable().toJson(writer, customScalarAdapters, value.goal)
    writer.name("priority")
    // priority is written even when it is null, so the output always carries the key.
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.priority)
  }
}
