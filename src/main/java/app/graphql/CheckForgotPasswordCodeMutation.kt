/*
 * Describes a GraphQL mutation that sends an email and a code and reads back one Boolean field,
 * checkForgotPasswordCode. EmailCodeAdapter writes the variables from this instance, and
 * CheckForgotPasswordCodeAdapter, wrapped with obj(), parses the response into Data. The document
 * text lives in the companion object, so callers can read it with or without an instance.
 */
package app.graphql

import app.graphql.adapter.CheckForgotPasswordCodeAdapter
import app.graphql.adapter.EmailCodeAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

data class CheckForgotPasswordCodeMutation(
  val email: String,
  val code: String
) : Mutation<CheckForgotPasswordCodeMutation.Data> {
  override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    // Passes the whole mutation so the adapter can read both email and code, which are non-null to
    // match the String! types in the document.
    EmailCodeAdapter.toJson(writer, customScalarAdapters, this@CheckForgotPasswordCodeMutation)
  }

  override fun id(): String = "f5e62e540f33b1b1139e9cbea90e094829a739285afd76e30ffd4ba8972fb16b"

  override fun document(): String = Companion.document()

  override fun adapter(): Adapter<Data> = CheckForgotPasswordCodeAdapter.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
  override fun name(): String = "CheckForgotPasswordCode"

  /**
   * The Boolean is non-null, so a response holding null for this field has no value it can map to
   * here.
   */
  data class Data(
    val checkForgotPasswordCode: Boolean
  ) : Mutation.Data

  companion object {
    /**
     * Each ${'$'} becomes a literal dollar sign, so the sent text declares $email and $code.
     */
    fun document(): String = """
        mutation CheckForgotPasswordCode(${'$'}email: String!, ${'$'}code: String!) { checkForgotPasswordCode(email: ${'$'}email, code: ${'$'}code) }
        """.trimIndent()
  }
}
