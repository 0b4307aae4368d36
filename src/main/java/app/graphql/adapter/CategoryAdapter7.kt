package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery.Goal1
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object CategoryAdapter7 : b_2<Goal1> {
    private val RESPONSE_NAMES = listOf("id", "name", "en_name")

    /**
     * Only id is required, and a response without it fails at the !! with NullPointerException.
     * Without name or en_name, those fields just stay null.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): Goal1 {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                2 -> enName = d_2.i.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return Goal1(
            id = id!!,
            name = name,
            enName = enName
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: Goal1
    ) {
        writeFields(writer, customScalarAdapters, value)
    }
    fun writeFields(
        writer: g_2,
        customScalarAdapters: k_2,
        value: Goal1
    ) {
        // id is written with a different adapter from name and en_name, mirroring the reading
        // side.
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)
        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.enName)
    }
}
