/*
 * Writes the variables of the edit goals mutation and only serializes them. fromJson throws
 * IllegalStateException, since these inputs are never read from a response.
 */
package app.graphql.adapter

import app.adapter.GoalInputAdapter
import app.graphql.EditGoalsMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.present

object GoalInputAdapter3 : Adapter<EditGoalsMutation> {
  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): EditGoalsMutation {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: EditGoalsMutation) {
    // An Absent goal leaves the "goal" key out entirely, whereas a Present null writes "goal":
    // null. present() unwraps the Optional before the nullable list of nullable goal objects is
    // written.
    if (value.goal is Optional.Present) {
      writer.name("goal")
      GoalInputAdapter.obj().nullable().list().nullable().present().toJson(writer,
          customScalarAdapters, value.goal)
    }
  }
}
