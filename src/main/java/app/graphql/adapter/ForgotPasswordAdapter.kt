package app.graphql.adapter

import app.graphql.ForgotPasswordMutation

object ForgotPasswordAdapter : l2.b_2<ForgotPasswordMutation.Data> {

    private val RESPONSE_NAMES = listOf(
        "forgotPassword"
    )

    override fun a(
        reader: p2.f_2,
        customScalarAdapters: l2.k_2
    ): ForgotPasswordMutation.Data {
        var forgotPassword: Boolean? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // Read with l2.d_2.f; write uses the same adapter.
                0 -> forgotPassword = l2.d_2.f.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // forgotPassword!! throws NullPointerException if the key was absent, so Data never holds
        // null here.
        return ForgotPasswordMutation.Data(
            forgotPassword = forgotPassword!!
        )
    }

    override fun b(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: ForgotPasswordMutation.Data
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: ForgotPasswordMutation.Data
    ) {
        writer.q("forgotPassword")
        l2.d_2.f.b(writer, customScalarAdapters, value.forgotPassword)
    }
}
