package app.graphql.adapter

import app.adapter.IdStringAdapter
import app.graphql.GetGoalsQuery
import app.model.GoalType
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ItemInfoAdapter : b_2<GetGoalsQuery.Goal> {
    /**
     * Branch numbers in a() follow this list's order, so reordering or inserting keys means
     * renumbering those branches.
     */
    private val RESPONSE_KEYS: List<String> = listOf("id", "name", "image", "en_name", "type")

    override fun a(reader: f_2, customScalarAdapters: k_2): GetGoalsQuery.Goal {
        var id: String? = null
        var name: String? = null
        var image: String? = null
        var enName: String? = null
        var type: GoalType? = null

        while (true) {
            when (reader.T0(RESPONSE_KEYS)) {
                // id goes through d_2.a while the other strings use d_2.i, and b() writes it the
                // same way.
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                2 -> image = d_2.i.a(reader, customScalarAdapters)
                3 -> enName = d_2.i.a(reader, customScalarAdapters)
                4 -> type =
                    d_2.b(IdStringAdapter).a(reader, customScalarAdapters)
                else -> {
                    // id!! throws NullPointerException when no id was read. Every other field may
                    // stay null.
                    return GetGoalsQuery.Goal(
                        id = id!!,
                        name = name,
                        image = image,
                        en_name = enName,
                        type = type
                    )
                }
            }
        }
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetGoalsQuery.Goal) {
        // Keys are written in RESPONSE_KEYS order. en_name is held as enName while reading.
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)
        writer.q("image")
        d_2.i.b(writer, customScalarAdapters, value.image)
        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.en_name)
        writer.q("type")
        d_2.b(IdStringAdapter).b(writer, customScalarAdapters, value.type)
    }
}
