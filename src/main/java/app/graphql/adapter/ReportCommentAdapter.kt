package app.graphql.adapter

import app.graphql.ReportCommunityCommentMutation.ReportCommentData
import app.graphql.ReportCommunityCommentMutation.ReportedComment
import l2.b_2
import l2.d_2
import l2.k_2
import p2.f_2
import p2.g_2

object ReportCommentAdapter : b_2<ReportCommentData> {
    private val RESPONSE_NAMES = listOf("reportCommunityComment")

    /**
     * ReportCommentAdapter2 reads the nested object. If reportCommunityComment is absent, the
     * result holds null.
     */
    override fun a(reader: f_2, customScalarAdapters: k_2): ReportCommentData {
        var reportCommunityComment: ReportedComment? = null
        loop@ while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> reportCommunityComment = d_2.b(d_2.d(
                    ReportCommentAdapter2
                )).a(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ReportCommentData(
            reportCommunityComment = reportCommunityComment
        )
    }

    override fun b(
        writer: g_2,
        customScalarAdapters: k_2,
        value: ReportCommentData
    ) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(
        writer: g_2,
        customScalarAdapters: k_2,
        value: ReportCommentData
    ) {
        writer.q("reportCommunityComment")
        // The adapter chain must match the reader's so that written data reads back unchanged.
        d_2.b(d_2.d(
            ReportCommentAdapter2
        ))
            .b(writer, customScalarAdapters, value.reportCommunityComment)
    }
}
