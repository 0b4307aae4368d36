package app.graphql.adapter

import app.graphql.AuthenticateUserMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Same shape as NameOnlyAdapter, but it builds AuthenticateUserMutation.Corporation.
 */
object SimpleNameAdapter : b_2<AuthenticateUserMutation.Corporation> {
    private val RESPONSE_KEYS: List<String> = listOf("name")

    /**
     * If "name" appears twice, the last value wins. If it is absent, name stays null.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): AuthenticateUserMutation.Corporation {
        var name: String? = null
        while (true) {
            when (reader.T0(RESPONSE_KEYS)) {
                0 -> name = d_2.i.a(reader, customScalarAdapters)
                else -> {
                    return AuthenticateUserMutation.Corporation(
                        name = name
                    )
                }
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: AuthenticateUserMutation.Corporation) {
        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)
    }
}
