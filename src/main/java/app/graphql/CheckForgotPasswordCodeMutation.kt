package app.graphql

import app.graphql.adapter.CheckForgotPasswordCodeAdapter
import app.graphql.adapter.EmailCodeAdapter
import l2.b_2
import l2.d_2
import l2.k_2
import l2.w_2
import l2.z_2
import p2.g_2

/**
 * Both values fill the non-null $email and $code variables of the document, and the result is a
 * single Boolean.
 */
data class CheckForgotPasswordCodeMutation(
  val email: String,
  val code: String
) : w_2<CheckForgotPasswordCodeMutation.Data> {
  override fun a(writer: g_2, customScalarAdapters: k_2) {
    EmailCodeAdapter.instance.writeEmailCode(writer, customScalarAdapters, this@CheckForgotPasswordCodeMutation)
  }

  override fun c(): String = "f5e62e540f33b1b1139e9cbea90e094829a739285afd76e30ffd4ba8972fb16b"

  override fun d(): String = document()

  override fun b(): b_2<Data> = d_2.d(
    CheckForgotPasswordCodeAdapter.instance)

  override fun name(): String = "CheckForgotPasswordCode"

  data class Data(
    val checkForgotPasswordCode: Boolean
  ) : z_2.a_2

  companion object {
    /**
     * ${'$'} emits a literal dollar sign, so Kotlin does not treat $email or $code as string
     * templates.
     */
    fun document(): String = """
        mutation CheckForgotPasswordCode(${'$'}email: String!, ${'$'}code: String!) { checkForgotPasswordCode(email: ${'$'}email, code: ${'$'}code) }
        """.trimIndent()
  }
}
