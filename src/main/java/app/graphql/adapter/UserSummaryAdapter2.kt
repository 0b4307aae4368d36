package app.graphql.adapter

import app.graphql.UsePromoCodeMutation

object UserSummaryAdapter2 : l2.b_2<UsePromoCodeMutation.Corporation> {

    private val RESPONSE_NAMES = listOf(
        "id",
        "name"
    )

    override fun a(
        reader: p2.f_2,
        customScalarAdapters: l2.k_2
    ): UsePromoCodeMutation.Corporation {
        var id: String? = null
        var name: String? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // id is read with l2.d_2.a, not l2.d_2.i like name. write must use the same
                // adapter for id.
                0 -> id = l2.d_2.a.a(reader, customScalarAdapters)
                1 -> name = l2.d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // id!! throws NullPointerException when the response lacks "id". name may be absent and
        // stays null.
        return UsePromoCodeMutation.Corporation(
            id = id!!,
            name = name
        )
    }

    override fun b(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: UsePromoCodeMutation.Corporation
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: UsePromoCodeMutation.Corporation
    ) {
        writer.q("id")
        l2.d_2.a.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        l2.d_2.i.b(writer, customScalarAdapters, value.name)
    }
}
