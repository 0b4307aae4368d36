/*
 * Describes the ForgotPassword mutation, which sends a reset code and a new password and reads
 * back one Boolean. The variables go out through ResetPasswordInputAdapter, and
 * ForgotPasswordAdapter parses the reply into Data.
 */
package app.graphql

import app.graphql.adapter.ForgotPasswordAdapter
import app.graphql.adapter.ResetPasswordInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ForgotPasswordMutation(
    val code: String,
    val newPassword: String,
) : Mutation<ForgotPasswordMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ResetPasswordInputAdapter.toJson(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> = ForgotPasswordAdapter.obj()

  override fun id(): String =
      "2e93ee59493616bfdf268ce2a1e8df28cabb536f389d862e7f9a3dfd691f6a23"

  override fun document(): String = document

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  /**
   * The capitalized operation name matches the name written in document, and the two must stay
   * identical.
   */
  override fun name(): String = "ForgotPassword"

  /**
   * forgotPassword is declared non-null, unlike the other Boolean results in these operations, so
   * Data always holds true or false.
   */
  data class Data(
    val forgotPassword: Boolean,
  ) : Mutation.Data

  companion object {
    /**
     * \$code and \$newPassword are escaped so Kotlin does not interpolate them.
     */
    val document: String =
        "mutation ForgotPassword(\$code: String!, \$newPassword: String!) { forgotPassword(code: \$code, newPassword: \$newPassword) }"
  }
}
