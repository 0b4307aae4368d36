/*
 * Converts one GoalPriority entry of the GetMyProfileQuery result between JSON and its model.
 * fromJson collects the id, goal and priority fields into local variables as the reader meets
 * them, then builds the object. toJson writes the same three names back in a fixed order. The
 * nested goal object is handed to NamedItemAdapter3 in both directions, wrapped so that a JSON
 * null maps to a null goal.
 */
package app.graphql.adapter

import app.graphql.GetMyProfileQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableIntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GoalItemAdapter : Adapter<GetMyProfileQuery.GoalPriority> {

  /**
   * selectName returns the position of the matched name in this list, so the indices 0, 1 and 2 in
   * fromJson must stay aligned with this order.
   */
  val RESPONSE_NAMES = listOf(
    "id",
    "goal",
    "priority"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GetMyProfileQuery.GoalPriority {
    var _id: String? = null
    var _goal: GetMyProfileQuery.Goal? = null
    var _priority: Int? = null
    // Fields are matched by name, so they may arrive in any order. A repeated name overwrites the
    // earlier value, and any result outside 0..2 ends the loop.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> _id = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> _goal = NamedItemAdapter3.obj().nullable().fromJson(reader, customScalarAdapters)
        2 -> _priority = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // id is required: if it never appeared, _id!! throws NullPointerException, while a missing
    // goal or priority simply stays null.
    return GetMyProfileQuery.GoalPriority(
      _id!!,
      _goal,
      _priority
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GetMyProfileQuery.GoalPriority
  ) {
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("goal")
    NamedItemAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.goal)
    writer.name("priority")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.priority)
  }
}
