package app.graphql.adapter

import app.graphql.GetNotificationsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object NamedEntityAdapter : b_2<GetNotificationsQuery.ValsaRio> {
    /**
     * A key's position in this list is its branch number in a(): id 0, name 1, en_name 2.
     */
    private val RESPONSE_KEYS: List<String> = listOf("id", "name", "en_name")

    override fun a(reader: f_2, customScalarAdapters: k_2): GetNotificationsQuery.ValsaRio {
        var id: String? = null
        var name: String? = null
        var enName: String? = null

        while (true) {
            when (reader.T0(RESPONSE_KEYS)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                // name uses the same d_2.a adapter as id, not d_2.i like en_name.
                1 -> name = d_2.a.a(reader, customScalarAdapters)
                2 -> enName = d_2.i.a(reader, customScalarAdapters)
                else -> {
                    // id!! and name!! throw NullPointerException when either is missing. en_name
                    // may be null.
                    return GetNotificationsQuery.ValsaRio(
                        id = id!!,
                        name = name!!,
                        en_name = enName
                    )
                }
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetNotificationsQuery.ValsaRio) {
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        d_2.a.b(writer, customScalarAdapters, value.name)
        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.en_name)
    }
}
