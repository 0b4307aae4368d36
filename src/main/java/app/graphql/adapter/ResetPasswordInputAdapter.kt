package app.graphql.adapter

import app.graphql.ForgotPasswordMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

internal object ResetPasswordInputAdapter : b_2<ForgotPasswordMutation> {
    /**
     * Reading always throws IllegalStateException, so this adapter can only write.
     */
    override fun a(reader: f_2,
            customScalarAdapters: k_2): ForgotPasswordMutation =
        throw IllegalStateException("Input type used in output position")

    override fun b(
      writer: g_2,
      customScalarAdapters: k_2,
      value: ForgotPasswordMutation
    ) {
      // Writes exactly two keys, code then newPassword.
      writer.q("code")
      d_2.a.b(writer, customScalarAdapters, value.code)
      writer.q("newPassword")
      d_2.a.b(writer, customScalarAdapters, value.newPassword)
    }

}
