/*
 * Wraps the StartForgotPassword mutation, which sends an email address and gets back a single
 * Boolean. The email is the only variable. serializeVariables writes it through
 * StartForgotPasswordVariablesAdapter, and adapter() reads the reply into Data with
 * StartForgotPasswordAdapter. document(), name() and id() return the constants held in the
 * companion object.
 */
package app.graphql

import app.graphql.adapter.StartForgotPasswordAdapter
import app.graphql.adapter.StartForgotPasswordVariablesAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class StartForgotPasswordMutation(
  val email: String
) : Mutation<StartForgotPasswordMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    StartForgotPasswordVariablesAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = StartForgotPasswordAdapter.obj()

  override fun id(): String = OPERATION_ID

  override fun document(): String = DOCUMENT

  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false

    other as StartForgotPasswordMutation

    if (email != other.email) return false
    return true
  }

  /**
   * Hashes email alone, in line with equals, which compares nothing else.
   */
  override fun hashCode(): Int = email.hashCode()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = OPERATION_NAME

  /**
   * Includes the email address in plain text, so any log that prints this operation records it.
   */
  override fun toString(): String = "StartForgotPasswordMutation(email=$email)"

  data class Data(
    val startForgotPassword: Boolean
  ) : Mutation.Data

  companion object OperationDocument {
    val DOCUMENT: String = 
      "mutation StartForgotPassword(\$email: String!) { startForgotPassword(email: \$email) }"

    private val OPERATION_NAME: String = "StartForgotPassword"

    private val OPERATION_ID: String =
        "3f49be14599db6716f352334a3ece21091e08108886cbf749719fbd3f05740d0"
  }
}
