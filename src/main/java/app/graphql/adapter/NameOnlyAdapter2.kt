package app.graphql.adapter

import app.graphql.GetMyProfileShortQuery.Corporation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object NameOnlyAdapter2 : b_2<Corporation> {
    private val RESPONSE_NAMES = listOf("name")

    /**
     * Any result other than 0 ends the loop. A missing name gives a Corporation with a null name
     * instead of failing.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): Corporation {
        var name: String? = null
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> name = d_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Corporation(
            name = name
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: Corporation
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: g_2,
        customScalarAdapters: k_2,
        value: Corporation
    ) {
        // The key is written every time, null included.
        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)
    }
}
