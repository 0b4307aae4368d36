package app.graphql.adapter

import app.graphql.GetGoalChallengeContentsQuery.Goal2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Only id is mandatory. name and en_name may be absent.
 */
object NamedItemAdapter6 : b_2<Goal2> {
    private val RESPONSE_NAMES = listOf("id", "name", "en_name")

    override fun a(reader: f_2, customScalarAdapters: k_2): Goal2 {
        var id: String? = null
        var name: String? = null
        var enName: String? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                2 -> enName = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // A missing or null id throws NullPointerException, so an incomplete object fails the
        // whole call.
        return Goal2(
            id = id!!,
            name = name,
            enName = enName
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: Goal2) {
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)
        // The wire key is "en_name" while the property is enName.
        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.enName)
    }
}
