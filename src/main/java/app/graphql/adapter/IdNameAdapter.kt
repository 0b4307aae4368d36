package app.graphql.adapter

import app.graphql.PassiveChallengeDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object IdNameAdapter : b_2<PassiveChallengeDetailQuery.Goal> {
    private val responseNames = listOf(
        "id",
        "name"
    )

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: PassiveChallengeDetailQuery.Goal,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * id is forced with !!, so a missing id throws NullPointerException, while a missing name just
     * stays null.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: k_2,
    ): PassiveChallengeDetailQuery.Goal {
        var id: String? = null
        var name: String? = null
        // Any T0 result other than 0 or 1 ends the loop; a repeated key overwrites the earlier
        // value.
        while (true) {
            when (reader.T0(responseNames)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return PassiveChallengeDetailQuery.Goal(
            id = id!!,
            name = name,
        )
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: k_2,
        value: PassiveChallengeDetailQuery.Goal,
    ) {
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)

        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)

    }
}
