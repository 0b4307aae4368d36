package app.graphql.adapter

import app.graphql.GetActiveValsaRioListQuery

/**
 * Three keys; "en_name" in the response and in write maps to enName.
 */
object CategorySummaryAdapter : l2.b_2<GetActiveValsaRioListQuery.Goal> {

    private val RESPONSE_NAMES = listOf(
        "id",
        "name",
        "en_name"
    )

    override fun a(
        reader: p2.f_2,
        customScalarAdapters: l2.k_2
    ): GetActiveValsaRioListQuery.Goal {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // id uses l2.d_2.a, while name and enName use l2.d_2.i. write pairs each field
                // with the same adapter.
                0 -> id = l2.d_2.a.a(reader, customScalarAdapters)
                1 -> name = l2.d_2.i.a(reader, customScalarAdapters)
                2 -> enName = l2.d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // id!! fails with NullPointerException when "id" is missing. name and enName may stay
        // null.
        return GetActiveValsaRioListQuery.Goal(
            id = id!!,
            name = name,
            enName = enName
        )
    }

    override fun b(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: GetActiveValsaRioListQuery.Goal
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: GetActiveValsaRioListQuery.Goal
    ) {
        writer.q("id")
        l2.d_2.a.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        l2.d_2.i.b(writer, customScalarAdapters, value.name)
        writer.q("en_name")
        l2.d_2.i.b(writer, customScalarAdapters, value.enName)
    }
}
