package app.graphql.adapter

import app.graphql.GetGoalContentsQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object CategoryDetailsAdapter : b_2<GetGoalContentsQuery.ValsaRio> {
    private val responseNames = listOf(
        "id",
        "name",
        "en_name",
        "shortDescription",
        "bannerImage",
        "premium",
        "featured",
        "improvementAreas"
    )

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetGoalContentsQuery.ValsaRio,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * Case numbers are positions in responseNames, so reordering that list means renumbering every
     * case and keeping writeValue's key order in step.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: k_2,
    ): GetGoalContentsQuery.ValsaRio {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var shortDescription: String? = null
        var bannerImage: String? = null
        var premium: Boolean? = null
        var featured: Boolean? = null
        var improvementAreas: List<GetGoalContentsQuery.ImprovementArea?>? = null
        // If a key comes back twice, the later value replaces the earlier one.
        while (true) {
            when (reader.T0(responseNames)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> name = d_2.a.a(reader, customScalarAdapters)
                2 -> enName = d_2.i.a(reader, customScalarAdapters)
                3 -> shortDescription = d_2.i.a(reader, customScalarAdapters)
                4 -> bannerImage = d_2.i.a(reader, customScalarAdapters)
                5 -> premium = d_2.l.a(reader, customScalarAdapters)
                6 -> featured = d_2.l.a(reader, customScalarAdapters)
                // The wrapper nesting mirrors the declared type, a nullable list of nullable
                // elements; change both together.
                7 -> improvementAreas =
                    d_2.b(d_2.a(d_2.b(d_2.d(GoalsAdapter, false))))
                        .a(reader, customScalarAdapters)

                else -> break
            }
        }
        // A missing or null id or name throws NullPointerException here; every other field may
        // stay null.
        return GetGoalContentsQuery.ValsaRio(
            id = id!!,
            name = name!!,
            enName = enName,
            shortDescription = shortDescription,
            bannerImage = bannerImage,
            premium = premium,
            featured = featured,
            improvementAreas = improvementAreas,
        )
    }

    /**
     * All eight keys are named on every call, even when their values are null.
     */
    fun writeValue(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetGoalContentsQuery.ValsaRio,
    ) {
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)

        writer.q("name")
        d_2.a.b(writer, customScalarAdapters, value.name)

        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.enName)

        writer.q("shortDescription")
        d_2.i.b(writer, customScalarAdapters, value.shortDescription)

        writer.q("bannerImage")
        d_2.i.b(writer, customScalarAdapters, value.bannerImage)

        writer.q("premium")
        d_2.l.b(writer, customScalarAdapters, value.premium)

        writer.q("featured")
        d_2.l.b(writer, customScalarAdapters, value.featured)

        writer.q("improvementAreas")
        d_2.b(d_2.a(d_2.b(d_2.d(GoalsAdapter, false))))
            .b(writer, customScalarAdapters, value.improvementAreas)

    }
}
