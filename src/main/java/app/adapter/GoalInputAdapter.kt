/*
 * Serializes a UserGoalPriorityInput into an open JSON object as a required goalId string and
 * priority integer. fromJson throws, since input types are never read from a response.
 */
package app.adapter

import app.model.UserGoalPriorityInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GoalInputAdapter : Adapter<UserGoalPriorityInput> {

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserGoalPriorityInput {
    throw IllegalStateException("Input type used in output position")
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserGoalPriorityInput) {
    // Both fields are always written, in this order; for goalId "g1" and priority 2 the output
    // fields are "goalId":"g1","priority":2.
    writer.name("goalId")
    StringAdapter.toJson(writer, customScalarAdapters, value.goalId)
    writer.name("priority")
    IntAdapter.toJson(writer, customScalarAdapters, value.priority)
  }
}
