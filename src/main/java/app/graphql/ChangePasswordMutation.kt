/*
 * Describes the changePassword GraphQL mutation for the Apollo Kotlin runtime:
 * ChangePasswordInputAdapter writes the three constructor strings out as request variables, and
 * ChangePasswordAdapter reads the response back into Data, whose one Boolean holds the server's
 * changePassword field.
 */
package app.graphql

import app.graphql.adapter.ChangePasswordAdapter
import app.graphql.adapter.ChangePasswordInputAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class ChangePasswordMutation(
  val oldPassword: String,
  val newPassword1: String,
  val newPassword2: String
) : Mutation<ChangePasswordMutation.Data> {
  /**
   * All three values map to non-null String! variables in queryText, so each must be supplied, and
   * the constructor's non-null types require that.
   */
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    ChangePasswordInputAdapter.writeFields(writer, customScalarAdapters, this)
  }

  override fun adapter(): Adapter<Data> =
      ChangePasswordAdapter.obj()

  override fun id(): String =
      "786df41b720d09d5e798b70b1adf7a9e74082e2689b81e584807534d3b2b451e"

  override fun document(): String = queryText

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "changePassword"

  data class Data(
    val changePassword: Boolean
  ) : Mutation.Data

  companion object Companion {
    /**
     * The dollar signs are escaped so Kotlin emits literal GraphQL variable names instead of
     * treating them as string templates.
     */
    val queryText: String
      get() =
          "mutation changePassword(\$oldPassword: String!, \$newPassword1: String!, \$newPassword2: String!) { changePassword(oldPassword: \$oldPassword, newPassword1: \$newPassword1, newPassword2: \$newPassword2) }"
  }
}
