package app.graphql.adapter

import app.graphql.GetNotificationsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object RequiredNamedItemAdapter : b_2<GetNotificationsQuery.Challenge> {
    private val responseNames = listOf(
        "id",
        "name",
        "en_name"
    )

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetNotificationsQuery.Challenge,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * Both id and name are read with d_2.a and then forced with !!, so either being absent or null
     * throws NullPointerException. Only en_name may be null.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: k_2,
    ): GetNotificationsQuery.Challenge {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        while (true) {
            when (reader.T0(responseNames)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> name = d_2.a.a(reader, customScalarAdapters)
                2 -> enName = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return GetNotificationsQuery.Challenge(
            id = id!!,
            name = name!!,
            enName = enName,
        )
    }

    /**
     * Keys are written in the same order they are listed in responseNames.
     */
    fun writeValue(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetNotificationsQuery.Challenge,
    ) {
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)

        writer.q("name")
        d_2.a.b(writer, customScalarAdapters, value.name)

        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.enName)

    }
}
