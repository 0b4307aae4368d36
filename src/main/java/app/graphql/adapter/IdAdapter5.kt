package app.graphql.adapter

import app.graphql.ProgramProgressMutation.ProgressProgram
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object IdAdapter5 : b_2<ProgressProgram> {
    private val RESPONSE_NAMES = listOf("id")

    /**
     * Here id is optional. An object without it gives a ProgressProgram with a null id rather than
     * an error.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): ProgressProgram {
        var id: String? = null
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ProgressProgram(
            id = id
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: ProgressProgram
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: g_2,
        customScalarAdapters: k_2,
        value: ProgressProgram
    ) {
        // The key is written even for a null id.
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)
    }
}
