package app.graphql.adapter

import app.graphql.GetProgramProgressQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object TripSummaryAdapter : b_2<GetProgramProgressQuery.Program> {
    private val responseNames = listOf(
        "id",
        "name",
        "en_name",
        "totalDays",
        "imageSmall",
    )

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetProgramProgressQuery.Program,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * Nothing is forced here, so a missing id still builds a Program with id null.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: k_2,
    ): GetProgramProgressQuery.Program {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        var totalDays: Int? = null
        var imageSmall: String? = null
        while (true) {
            when (reader.T0(responseNames)) {
                0 -> id = d_2.i.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                2 -> enName = d_2.i.a(reader, customScalarAdapters)
                // totalDays is the only Int field and uses d_2.k; reading and writing must use the
                // same adapter for it.
                3 -> totalDays = d_2.k.a(reader, customScalarAdapters)
                4 -> imageSmall = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Any key absent from the response keeps its null starting value.
        return GetProgramProgressQuery.Program(
            id = id,
            name = name,
            enName = enName,
            totalDays = totalDays,
            imageSmall = imageSmall,
        )
    }

    /**
     * The five keys are written in responseNames order.
     */
    fun writeValue(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetProgramProgressQuery.Program,
    ) {
        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)
        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)
        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.enName)
        writer.q("totalDays")
        d_2.k.b(writer, customScalarAdapters, value.totalDays)
        writer.q("imageSmall")
        d_2.i.b(writer, customScalarAdapters, value.imageSmall)
    }
}
