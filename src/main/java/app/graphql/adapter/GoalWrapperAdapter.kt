/*
 * Reads and writes the AuthenticateUserMutation variant of GoalPriority, which holds only a
 * nullable goal. fromJson loops over the object's names and decodes the goal with
 * NamedEntityAdapter2 when it is present. toJson emits the goal under the same name. A JSON null
 * and an absent goal both yield a null field.
 */
package app.graphql.adapter

import app.graphql.AuthenticateUserMutation
import app.graphql.AuthenticateUserMutation.Goal
import app.graphql.AuthenticateUserMutation.GoalPriority as GoalPriority2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object GoalWrapperAdapter: Adapter<AuthenticateUserMutation.GoalPriority> {

  val RESPONSE_NAMES = listOf(
    "goal"
  )

  override fun fromJson(
    reader: JsonReader,
    customScalarAdapters: CustomScalarAdapters
  ): GoalPriority2 {
    var _goal: Goal? = null
    loop@ while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // obj() makes the nested adapter handle the goal's own object braces, and nullable()
        // passes a literal null through without calling it.
        0 -> _goal = NamedEntityAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
        else -> break@loop
      }
    }
    return GoalPriority2(
      _goal
    )
  }

  override fun toJson(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    value: GoalPriority2
  ) {
    writer.name("goal")
    NamedEntityAdapter2.obj().nullable().toJson(writer, customScalarAdapters, value.goal)
  }
}
