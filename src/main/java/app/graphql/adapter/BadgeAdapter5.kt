package app.graphql.adapter

import app.graphql.GetBadgesQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object BadgeAdapter5 : b_2<GetBadgesQuery.Badge> {
    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "image",
        "hasBadge"
    )

    /**
     * All four fields are nullable and nothing is forced, so a badge with none of the keys still
     * builds with every field null. The branch numbers follow RESPONSE_NAMES order, so the two
     * must change together.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): GetBadgesQuery.Badge {
        var id: String? = null
        var name: String? = null
        var image: String? = null
        var hasBadge: Boolean? = null
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                2 -> image = d_2.i.a(reader, customScalarAdapters)
                3 -> hasBadge = d_2.l.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return GetBadgesQuery.Badge(id, name, image, hasBadge)
    }


    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetBadgesQuery.Badge) {
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)
        writer.q("image")
        d_2.i.b(writer, customScalarAdapters, value.image)
        writer.q("hasBadge")
        d_2.l.b(writer, customScalarAdapters, value.hasBadge)
    }

}
