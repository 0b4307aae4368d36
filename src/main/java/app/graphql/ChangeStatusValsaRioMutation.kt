/*
 * Describes a GraphQL mutation that sets the progression status of the challenge named by
 * challengeId and reads back only the id of the result. A caller builds an instance and hands it
 * to an Apollo client. The client takes the text from document() or the key from id(), writes
 * variables through serializeVariables, and parses the reply with the adapter from adapter() into
 * Data. ChallengeInputAdapter4 receives the whole mutation object, so it gets challengeId and
 * status from these properties.
 */
package app.graphql

import app.graphql.adapter.ChallengeInputAdapter4
import app.graphql.adapter.ProgressValsaRioQueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import app.model.ValsaRioProgressionStatus

/**
 * Sent as an operation named changeStatusValsaRio, though the server field it calls is
 * progressValsaRio.
 */
data class ChangeStatusValsaRioMutation(
  val challengeId: String,
  val status: Optional<ValsaRioProgressionStatus?>
) : Mutation<ChangeStatusValsaRioMutation.Data> {
  /**
   * Returns the fixed OPERATION_ID string, which a client can send in place of the full DOCUMENT
   * text.
   */
  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = OPERATION_NAME

  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChallengeInputAdapter4.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ProgressValsaRioQueryAdapter.obj()

  companion object {
    const val OPERATION_ID: String =
        "a60e3d3742e988566da7a2d9f2c853e48dd2d5e96a78511e15afd6b29efbc7bf"

    const val OPERATION_NAME: String = "changeStatusValsaRio"

    // Each ${"$"} yields a literal dollar sign, so the text reads $challengeId and $status. The
    // status variable carries no !, so the server accepts it missing or null, which matches the
    // Optional property.
    val DOCUMENT: String
      get() = "mutation changeStatusValsaRio(${"$"}challengeId: String!, ${"$"}status: ValsaRioProgressionStatus) { progressValsaRio(challengeId: ${"$"}challengeId, status: ${"$"}status) { id } }"
  }

  data class ProgressValsaRio(
    val id: String?
  )

  data class Data(
    val progressValsaRio: ProgressValsaRio?
  ) : Mutation.Data
}
