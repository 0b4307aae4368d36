package app.graphql.adapter

import app.adapter.TokenStringAdapter
import app.graphql.SuggestedValsaRioListQuery
import app.model.UserBadgeType
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object BadgeAdapter3 : b_2<SuggestedValsaRioListQuery.UserBadge> {
    private val RESPONSE_KEYS: List<String> = listOf("badge")

    override fun a(reader: f_2, customScalarAdapters: k_2): SuggestedValsaRioListQuery.UserBadge {
        // Stays null when "badge" never matches. The value is a UserBadgeType produced through
        // TokenStringAdapter.
        var badge: UserBadgeType? = null
        while(true) {
            when (reader.T0(RESPONSE_KEYS)) {
                0 -> badge = d_2.b(TokenStringAdapter).a(reader, customScalarAdapters)
                else -> break
            }
        }
        // The loop exits on the first result other than 0, and the object is then built from
        // whatever was read.
        return SuggestedValsaRioListQuery.UserBadge(
            badge = badge
        )
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: SuggestedValsaRioListQuery.UserBadge) {
        writer.q("badge")
        // Keep the same adapter chain as in a().
        d_2.b(TokenStringAdapter).b(writer, customScalarAdapters, value.badge)
    }
}
