/*
 * Describes a GraphQL mutation that records task progress for one program inside a challenge and
 * reads back only the id of the result. challengeId and programId are required strings, while
 * tasks is an Optional ValsaRioTaskProgressionInput. ChallengeInputAdapter writes the variables
 * from this object, and ProgressProgramValsaRioAdapter parses the reply into Data.
 */
package app.graphql

import app.graphql.adapter.ChallengeInputAdapter
import app.graphql.adapter.ProgressProgramValsaRioAdapter
import app.model.ValsaRioTaskProgressionInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ProgressProgramValsaRioMutation(
  val challengeId: String,
  val programId: String,
  val tasks: Optional<ValsaRioTaskProgressionInput?>
) : Mutation<ProgressProgramValsaRioMutation.Data> {
  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the mutation itself rather than a map, so the adapter reads challengeId, programId
    // and tasks straight from these properties.
    ChallengeInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ProgressProgramValsaRioAdapter.obj()

  companion object {
    const val OPERATION_ID: String =
        "21fd2cefc8fc7d4087f1b83fd0592f29624063711d57ae5143e085765505b7fd"

    const val OPERATION_NAME: String = "ProgressProgramValsaRio"

    // The variable is declared as $tasks but is bound to the server argument named task, so
    // renaming either side means editing this text. The operation name here starts with a capital
    // letter, unlike changeStatusValsaRio.
    val DOCUMENT: String
      get() = "mutation ProgressProgramValsaRio(${"$"}challengeId: String!, ${"$"}programId: String!, ${"$"}tasks: ValsaRioTaskProgressionInput) { progressProgramValsaRio(challengeId: ${"$"}challengeId, programId: ${"$"}programId, task: ${"$"}tasks) { id } }"
  }

  data class ProgressProgramValsaRio(
    val id: String?
  )

  data class Data(
    val progressProgramValsaRio: ProgressProgramValsaRio?
  ) : Mutation.Data
}
