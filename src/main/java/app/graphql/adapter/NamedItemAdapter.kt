package app.graphql.adapter

import app.graphql.GetValsaRioDetailQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object NamedItemAdapter : b_2<GetValsaRioDetailQuery.ImprovementArea> {
    private val responseNames = listOf(
        "id",
        "name",
        "en_name"
    )

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetValsaRioDetailQuery.ImprovementArea,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * Same three keys as RequiredNamedItemAdapter, but here name is read as nullable and may come
     * back null.
     */
    override fun a(
        reader: f_2,
        customScalarAdapters: k_2,
    ): GetValsaRioDetailQuery.ImprovementArea {
        var id: String? = null
        var name: String? = null
        var enName: String? = null
        // The loop ends on the first T0 result outside 0..2.
        while (true) {
            when (reader.T0(responseNames)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                1 -> name = d_2.i.a(reader, customScalarAdapters)
                2 -> enName = d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        // A response without id, or with a null id, throws NullPointerException.
        return GetValsaRioDetailQuery.ImprovementArea(
            id = id!!,
            name = name,
            enName = enName,
        )
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetValsaRioDetailQuery.ImprovementArea,
    ) {
        writer.q("id")
        d_2.a.b(writer, customScalarAdapters, value.id)

        writer.q("name")
        d_2.i.b(writer, customScalarAdapters, value.name)

        writer.q("en_name")
        d_2.i.b(writer, customScalarAdapters, value.enName)

    }
}
