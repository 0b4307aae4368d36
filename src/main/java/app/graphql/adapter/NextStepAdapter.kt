package app.graphql.adapter

import app.adapter.UnitAdapter
import app.graphql.GetCompletedChallengesQuery
import app.model.NextType
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object NextStepAdapter : b_2<GetCompletedChallengesQuery.GetUserFinishedList> {
    /**
     * The keys starting with "Finished" are capitalised in the response while the Kotlin locals
     * are not. b() writes them with the capital so both directions use the same keys. Branch
     * numbers in a() are positions in this list.
     */
    private val RESPONSE_NAMES = listOf(
        "nextId",
        "nextType",
        "nextName",
        "nextEnName",
        "FinishedId",
        "FinishedName",
        "FinishedEnName",
        "FinishedImageSquare",
        "badge",
    )


    override fun a(reader: f_2, customScalarAdapters: k_2): GetCompletedChallengesQuery.GetUserFinishedList {
        var nextId: String? = null
        var nextType: NextType? = null
        var nextName: String? = null
        var nextEnName: String? = null
        var finishedId: String? = null
        var finishedName: String? = null
        var finishedEnName: String? = null
        var finishedImageSquare: String? = null
        var badge: GetCompletedChallengesQuery.Badge? = null
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> nextId = d_2.i.a(reader, customScalarAdapters)
                // nextType is converted to NextType through UnitAdapter, the only field here that
                // is not a plain string or nested object. b() must use the same adapter.
                1 -> nextType = d_2.b(UnitAdapter).a(reader, customScalarAdapters)
                2 -> nextName = d_2.i.a(reader, customScalarAdapters)
                3 -> nextEnName = d_2.i.a(reader, customScalarAdapters)
                4 -> finishedId = d_2.i.a(reader, customScalarAdapters)
                5 -> finishedName = d_2.i.a(reader, customScalarAdapters)
                6 -> finishedEnName = d_2.i.a(reader, customScalarAdapters)
                7 -> finishedImageSquare = d_2.i.a(reader, customScalarAdapters)
                8 -> badge = d_2.b(d_2.d(IdNameImageAdapter3)).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Nothing is forced with !!, so any field missing from the response is passed on as null.
        return GetCompletedChallengesQuery.GetUserFinishedList(nextId, nextType, nextName, nextEnName, finishedId, finishedName, finishedEnName, finishedImageSquare, badge)
    }


    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetCompletedChallengesQuery.GetUserFinishedList) {
        writer.q("nextId")
        d_2.i.b(writer, customScalarAdapters, value.nextId)
        writer.q("nextType")
        d_2.b(UnitAdapter).b(writer, customScalarAdapters, value.nextType)
        writer.q("nextName")
        d_2.i.b(writer, customScalarAdapters, value.nextName)
        writer.q("nextEnName")
        d_2.i.b(writer, customScalarAdapters, value.nextEnName)
        writer.q("FinishedId")
        d_2.i.b(writer, customScalarAdapters, value.finishedId)
        writer.q("FinishedName")
        d_2.i.b(writer, customScalarAdapters, value.finishedName)
        writer.q("FinishedEnName")
        d_2.i.b(writer, customScalarAdapters, value.finishedEnName)
        writer.q("FinishedImageSquare")
        d_2.i.b(writer, customScalarAdapters, value.finishedImageSquare)
        writer.q("badge")
        d_2.b(d_2.d(IdNameImageAdapter3)).b(writer, customScalarAdapters, value.badge)
    }

}
