package app.graphql.adapter

import app.graphql.EditIsOver18Mutation.EditProfile
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Reads and writes the EditProfile payload. The write side emits "id" then "over18", the same
 * order as RESPONSE_NAMES.
 */
object AgeGateAdapter : b_2<EditProfile> {
    private val RESPONSE_NAMES = listOf("id", "over18")
    override fun a(reader: f_2, customScalarAdapters: k_2): EditProfile {
        var id: String? = null
        var over18: Boolean? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> over18 = d_2.l.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Throws NullPointerException if no "id" was read, while over18 may stay null.
        return EditProfile(
            id = id!!,
            over18 = over18
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: EditProfile) {
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.q("over18")
        d_2.l.b(writer, customScalarAdapters, value.over18)
    }
}
