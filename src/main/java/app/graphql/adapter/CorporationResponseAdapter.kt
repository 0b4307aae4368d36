package app.graphql.adapter

import app.graphql.GetCorporationQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object CorporationResponseAdapter : b_2<GetCorporationQuery.Data> {
    private val responseNames = listOf(
        "getCorporation"
    )

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetCorporationQuery.Data,
    ) = writeValue(writer, customScalarAdapters, value)

    /**
     * Only index 0 is handled; any other T0 result ends the loop, so a missing key leaves
     * getCorporation null.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): GetCorporationQuery.Data {
        var getCorporation: GetCorporationQuery.GetCorporation? = null
        while (true) {
            when (reader.T0(responseNames)) {
                0 -> getCorporation =
                    d_2.b(d_2.d(IdNameAdapter2, false)).a(reader, customScalarAdapters)

                else -> break
            }
        }
        return GetCorporationQuery.Data(getCorporation)
    }

    fun writeValue(
        writer: g_2,
        customScalarAdapters: k_2,
        value: GetCorporationQuery.Data,
    ) {
        writer.q("getCorporation")
        // The key stays "getCorporation" while the property is named corporation; reading and
        // writing use the same wrapped adapter.
        d_2.b(d_2.d(IdNameAdapter2, false)).b(writer, customScalarAdapters, value.corporation)

    }
}
