package app.graphql.adapter

import app.graphql.ChangePasswordMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ChangePasswordInputAdapter : b_2<ChangePasswordMutation> {
    /**
     * This mutation is only ever written out. Reading one always throws IllegalStateException.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): ChangePasswordMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: ChangePasswordMutation) {
        writeFields(writer, customScalarAdapters, value)
    }

    /**
     * The three password keys are always written in this fixed order.
     */
    fun writeFields(writer: g_2, customScalarAdapters: k_2, value: ChangePasswordMutation) {
        writer.q("oldPassword")
        d_2.a.b(writer, customScalarAdapters, value.oldPassword)
        writer.q("newPassword1")
        d_2.a.b(writer, customScalarAdapters, value.newPassword1)
        writer.q("newPassword2")
        d_2.a.b(writer, customScalarAdapters, value.newPassword2)
    }
}
