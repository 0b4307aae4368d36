/*
 * Describes the progressChallenge GraphQL mutation: TaskDayInputAdapter writes a challenge id, an
 * optional task and an active day as variables, and ProgressChallengeAdapter2 parses the reply
 * into Data with a nullable ProgressChallenge holding the typename, id and challenge day count.
 */
package app.graphql

import app.graphql.adapter.ProgressChallengeAdapter2
import app.graphql.adapter.TaskDayInputAdapter
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter
import app.model.TaskProgressionInput

/**
 * Optional lets the caller leave the nullable $task variable out of the request entirely, which
 * differs from sending it as null; id and activeDay are required, matching String! and Int! in
 * queryText.
 */
data class ProgressChallengeMutation(
  val id: String,
  val task: Optional<TaskProgressionInput?>,
  val activeDay: Int
) : Mutation<ProgressChallengeMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    TaskDayInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      ProgressChallengeAdapter2.obj()

  override fun id(): String =
      "56d29a8950a857f5b2155c1daaf80da537f210a541b46e081d1c8d3cbc2941ca"

  override fun document(): String = queryText

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "progressChallenge"

  data class Data(
    val progressChallenge: ProgressChallenge?
  ) : Mutation.Data

  data class ProgressChallenge(
    val __typename: String,
    val id: String?,
    val challengeDays: Int?
  )

  companion object Companion {
    /**
     * The $id variable is passed as the challengeId argument, so the Kotlin property name differs
     * from the schema argument name.
     */
    val queryText: String
      get() =
          "mutation progressChallenge(\$id: String!, \$task: TaskProgressionInput, \$activeDay: Int!) { progressChallenge(challengeId: \$id, task: \$task, activeDay: \$activeDay) { __typename id challengeDays } }"
  }
}
