/*
 * Converts a goal priority from the profile edit response between JSON and
 * EditProfileMutation.GoalPriority, using the keys __typename, id and goal in that order. The
 * nested goal goes through NameRefAdapter, wrapped to handle objects and nulls.
 */
package app.graphql.adapter

import app.graphql.EditProfileMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object GoalPriorityAdapter : Adapter<EditProfileMutation.GoalPriority> {
  /**
   * Positions matter: index 0 is __typename, 1 is id and 2 is goal, matching the when branches in
   * fromJson.
   */
  private val RESPONSE_NAMES: List<String> = listOf(
    "__typename",
    "id",
    "goal"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditProfileMutation.GoalPriority {
    var __typename: String? = null
    var id: String? = null
    var goal: EditProfileMutation.Goal? = null
    // No beginObject call happens here, so the reader must already be inside the object; the loop
    // stops once selectName returns anything outside 0..2.
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> __typename = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> id = StringAdapter.fromJson(reader, customScalarAdapters)
        2 -> goal = NameRefAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    // If __typename or id never appeared, !! throws NullPointerException, while goal simply stays
    // null.
    return EditProfileMutation.GoalPriority(__typename!!, id!!, goal)
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditProfileMutation.GoalPriority) {
    writer.name("__typename")
    StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
    writer.name("id")
    StringAdapter.toJson(writer, customScalarAdapters, value.id)
    writer.name("goal")
    // When goal is null, nullable() writes a JSON null; otherwise obj() writes it as a nested
    // object.
    NameRefAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.goal)
  }
}
