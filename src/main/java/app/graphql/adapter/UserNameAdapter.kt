package app.graphql.adapter

import app.graphql.EditNameMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object UserNameAdapter : b_2<EditNameMutation.EditNameProfile> {

    private val RESPONSE_NAMES = listOf("id", "firstName")

    override fun a(reader: f_2, customScalarAdapters: k_2): EditNameMutation.EditNameProfile {

        var id: String? = null
        var firstName: String? = null

        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> firstName = d_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id is required and throws a NullPointerException when absent. firstName may be missing
        // and then stays null.
        return EditNameMutation.EditNameProfile(id!!, firstName)
    }


    override fun b(writer: g_2, customScalarAdapters: k_2, value: EditNameMutation.EditNameProfile) {
        // Both fields are written with the same adapters that read them, so the pair reads back
        // unchanged.
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.q("firstName")
        d_2.i.b(writer, customScalarAdapters, value.firstName)
    }
}
