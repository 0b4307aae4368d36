package app.graphql.adapter

import app.graphql.RegisterUserMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object TagAdapter : b_2<RegisterUserMutation.Corporation> {
    private val responseNames = listOf(
        "id",
        "name"
    )

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: RegisterUserMutation.Corporation,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * id is forced with !!, so a missing or null id throws NullPointerException; name may stay
     * null.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: k_2,
    ): RegisterUserMutation.Corporation {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.T0(responseNames)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return RegisterUserMutation.Corporation(
            id = id!!,
            name = name,
        )
    }

    /**
     * Both keys are written even when name is null.
     */
    fun writeValue(
        writer: g_2,
        customScalarAdapters: k_2,
        value: RegisterUserMutation.Corporation,
    ) {
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)

        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)

    }
}
