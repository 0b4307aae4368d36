package app.graphql.adapter

import com.norvolio.wannawell.GetUnreadNotificationCountQuery
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

/**
 * Reads the query's top-level data. The single response key getUnreadNotificationCount maps to
 * unreadCount.
 */
object UnreadNotificationCountAdapter : b_2<GetUnreadNotificationCountQuery.Data> {

    private val RESPONSE_NAMES = listOf("getUnreadNotificationCount")

    override fun a(reader: f_2, customScalarAdapters: k_2): GetUnreadNotificationCountQuery.Data {
        var unreadCount: Int? = null

        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> unreadCount = d_2.k.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // If the key never appears, the count stays null, not zero.
        return GetUnreadNotificationCountQuery.Data(unreadCount)
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: GetUnreadNotificationCountQuery.Data) {

        writer.q("getUnreadNotificationCount")
        d_2.k.b(writer, customScalarAdapters, value.unreadCount)
    }
}
