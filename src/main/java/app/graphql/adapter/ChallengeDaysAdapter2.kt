package app.graphql.adapter

import app.graphql.ProgressChallengeMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ChallengeDaysAdapter2 : b_2<ProgressChallengeMutation.ProgressChallenge> {

    private val RESPONSE_NAMES = listOf("__typename", "id", "challengeDays")

    override fun a(reader: f_2, customScalarAdapters: k_2): ProgressChallengeMutation.ProgressChallenge {

        // typename must be present, or the !! at the return throws a NullPointerException. id and
        // challengeDays may stay null.
        var typename: String? = null
        var id: String? = null
        var challengeDays: Int? = null

        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> typename = d_2.a.a(reader, customScalarAdapters)
                1 -> id = d_2.i.a(reader, customScalarAdapters)
                2 -> challengeDays = d_2.k.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ProgressChallengeMutation.ProgressChallenge(typename!!, id, challengeDays)
    }


    override fun b(writer: g_2, customScalarAdapters: k_2, value: ProgressChallengeMutation.ProgressChallenge) {

        // Keys are written in the same order as RESPONSE_NAMES, with __typename first.
        writer.q("__typename")
        d_2.a.b(writer, customScalarAdapters, value.typename)

        writer.q("id")
        d_2.i.b(writer, customScalarAdapters, value.id)

        writer.q("challengeDays")
        d_2.k.b(writer, customScalarAdapters, value.challengeDays)
    }
}
