package app.graphql.adapter

import app.graphql.ArchivedLifeQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Archived Life Adapter
 */
object ArchivedLifeAdapter : b_2<ArchivedLifeQuery.ArchivedLifeData> {
    private val RESPONSE_NAMES = listOf(
        "getArchivedLife",
    )


    /**
     * getArchivedLife is not forced with !!, so a response where it never appears yields
     * ArchivedLifeData with a null value rather than an exception.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): ArchivedLifeQuery.ArchivedLifeData {
        var getArchivedLife: ArchivedLifeQuery.ArchivedLife? = null
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> getArchivedLife = d_2.b(d_2.d(ContentListsAdapter)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return ArchivedLifeQuery.ArchivedLifeData(getArchivedLife)
    }


    override fun b(writer: g_2, customScalarAdapters: k_2, value: ArchivedLifeQuery.ArchivedLifeData) {
        writer.q("getArchivedLife")
        d_2.b(d_2.d(ContentListsAdapter)).b(writer, customScalarAdapters, value.getArchivedLife)
    }

}
