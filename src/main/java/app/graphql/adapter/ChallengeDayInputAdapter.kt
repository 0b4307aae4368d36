package app.graphql.adapter

import app.graphql.ExtendChallengeMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ChallengeDayInputAdapter : b_2<ExtendChallengeMutation> {

    /**
     * Reading always throws IllegalStateException. This adapter only turns challengeId and day
     * into request fields.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): ExtendChallengeMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: ExtendChallengeMutation) {
        writer.q("challengeId")
        d_2.a.b(writer, customScalarAdapters, value.challengeId)
        writer.q("day")
        d_2.b.b(writer, customScalarAdapters, value.day)
    }
}
