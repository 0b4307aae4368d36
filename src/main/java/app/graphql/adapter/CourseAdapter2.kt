package app.graphql.adapter

import app.graphql.GetActiveValsaRioListQuery.ValsaRio
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object CourseAdapter2: b_2<ValsaRio> {
    /**
     * Positions in this list are the branch numbers below. Adding or reordering a name without
     * renumbering sends values into the wrong variables.
     */
    private val RESPONSE_NAMES = listOf("id", "name", "en_name", "shortDescription", "bannerImageSmall", "userBadges", "improvementAreas");
    override fun a(reader: f_2, customScalarAdapters: k_2): ValsaRio {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var shortDescription: String? = null
        var bannerImageSmall: String? = null
        var userBadges: List<Any>? = null
        var improvementAreas: List<Any>? = null

        while (true) {
            // Any result not listed ends the loop, so keys that never arrive leave their variables
            // null.
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> name = d_2.a.a(reader, customScalarAdapters)
                2 -> enName = d_2.i.a(reader, customScalarAdapters)
                3 -> shortDescription = d_2.i.a(reader, customScalarAdapters)
                4 -> bannerImageSmall = d_2.i.a(reader, customScalarAdapters)
                // The read and write sides use the same wrapper chain around BadgeAdapter4, so
                // change both together.
                5 -> userBadges = d_2.b(d_2.a(d_2.b(d_2.c(BadgeAdapter4)))).a(reader, customScalarAdapters)
                6 -> improvementAreas = d_2.b(d_2.a(d_2.b(d_2.c(GoalsAdapter4)))).a(reader, customScalarAdapters)
                else -> break
            }
        }

        // id and name are required and throw NullPointerException here if missing. The rest pass
        // through as null.
        return ValsaRio(
            id = id!!,
            name = name!!,
            enName = enName,
            shortDescription = shortDescription,
            bannerImageSmall = bannerImageSmall,
            userBadges = userBadges,
            improvementAreas = improvementAreas
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: ValsaRio) {
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        d_2.a.b(writer, customScalarAdapters, value.name)
        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.enName)
        writer.q("shortDescription")
        d_2.i.b(writer, customScalarAdapters, value.shortDescription)
        writer.q("bannerImageSmall")
        d_2.i.b(writer, customScalarAdapters, value.bannerImageSmall)
        writer.q("userBadges")
        d_2.b(d_2.a(d_2.b(d_2.c(BadgeAdapter4)))).b(writer, customScalarAdapters, value.userBadges)
        writer.q("improvementAreas")
        d_2.b(d_2.a(d_2.b(d_2.c(GoalsAdapter4)))).b(writer, customScalarAdapters, value.improvementAreas)
    }


}
