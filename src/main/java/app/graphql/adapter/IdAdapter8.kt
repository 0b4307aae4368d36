package app.graphql.adapter

import app.graphql.ReportCommunityPostMutation
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object IdAdapter8 : b_2<ReportCommunityPostMutation.ReportedBy> {

    private val RESPONSE_NAMES = listOf("id")

    override fun a(reader: f_2, customScalarAdapters: k_2): ReportCommunityPostMutation.ReportedBy {

        var id: String? = null

        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = d_2.a.a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        // id is required. A response without it throws a NullPointerException here instead of
        // building a ReportedBy.
        return ReportCommunityPostMutation.ReportedBy(id!!)
    }

    override fun b(writer: g_2, customScalarAdapters: k_2, value: ReportCommunityPostMutation.ReportedBy) {
        writer.q("id")
        // This is written with the same adapter that reads it, so the value stays non-null when
        // read back.
        d_2.a.b(writer, customScalarAdapters, value.id)
    }
}
