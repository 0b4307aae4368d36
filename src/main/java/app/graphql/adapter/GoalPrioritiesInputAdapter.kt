package app.graphql.adapter

import app.adapter.GoalInputAdapter
import app.graphql.GetSuggestedChallengesQuery
import l2.b0_2
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object GoalPrioritiesInputAdapter : b_2<GetSuggestedChallengesQuery> {
    /**
     * This adapter only writes; any attempt to read throws IllegalStateException.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): GetSuggestedChallengesQuery  = throw IllegalStateException("Input type used in output position")

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetSuggestedChallengesQuery) = writeValue(writer, customScalarAdapters, value)

    fun writeValue(writer: g_2, customScalarAdapters: k_2, value: GetSuggestedChallengesQuery) {
        // Only a present value is written; an absent one is left out entirely
        if (value.goalPriorities is b0_2.c_2) {
            writer.q("goalPriorities")
            // The wrapper chain must match the declared type of goalPriorities, and here the outer
            // wrapper is written with d rather than b.
            d_2.e(d_2.b(d_2.a(d_2.b(d_2.d(GoalInputAdapter, false))))).d(writer, customScalarAdapters, value.goalPriorities)
        }
    }
}
