package app.graphql.adapter

import app.graphql.SocialAuthMutation

/**
 * Wraps the single socialAuth field; AuthPayloadAdapter handles its contents in both directions.
 */
object SocialAuthQueryAdapter : l2.b_2<SocialAuthMutation.Data> {

    private val RESPONSE_NAMES = listOf(
        "socialAuth"
    )

    override fun a(
        reader: p2.f_2,
        customScalarAdapters: l2.k_2
    ): SocialAuthMutation.Data {
        var socialAuth: SocialAuthMutation.SocialAuth? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // A missing "socialAuth" leaves the field null, and Data is still built.
                0 -> socialAuth = l2.d_2.b(l2.d_2.d(AuthPayloadAdapter, false, 1, null)).a(reader, customScalarAdapters)
                else -> break
            }
        }
        return SocialAuthMutation.Data(
            socialAuth = socialAuth
        )
    }

    override fun b(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: SocialAuthMutation.Data
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: SocialAuthMutation.Data
    ) {
        writer.q("socialAuth")
        l2.d_2.b(l2.d_2.d(AuthPayloadAdapter, false, 1, null)).b(writer, customScalarAdapters, value.socialAuth)
    }
}
