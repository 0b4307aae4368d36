package app.graphql.adapter

import app.graphql.GetOneLifeQuery.Challenge
import app.graphql.GetOneLifeQuery.ChallengeItem
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ChallengeProgressAdapter4 : b_2<Challenge> {
    /**
     * Index 0 is "challenge" and 1 is "progress". Reorder only together with the branches.
     */
    private val RESPONSE_NAMES = listOf("challenge", "progress")

    override fun a(reader: f_2, customScalarAdapters: k_2): Challenge {
        var challenge: ChallengeItem? = null
        var progress: Int? = null

        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                // The extra true argument to d_2.c must be repeated on the write side.
                0 -> challenge = d_2.c(TypenameWrapperAdapter, true).a(reader, customScalarAdapters)
                1 -> progress = d_2.b.a(reader, customScalarAdapters)
                else -> break
            }
        }

        // Both fields are mandatory: a missing "challenge" or "progress" throws
        // NullPointerException.
        return Challenge(
            challenge = challenge!!,
            progress = progress!!
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: Challenge) {
        writer.q("challenge")
        d_2.c(TypenameWrapperAdapter, true).b(writer, customScalarAdapters, value.challenge)
        writer.q("progress")
        d_2.b.b(writer, customScalarAdapters, value.progress)
    }
}
