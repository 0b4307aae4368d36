package app.graphql.adapter

import app.graphql.ReportCommunityCommentMutation

/**
 * Four keys, indexed 0..3 by their position in RESPONSE_NAMES.
 */
object ReportCommentAdapter2 : l2.b_2<ReportCommunityCommentMutation.ReportedComment> {

    private val RESPONSE_NAMES = listOf(
        "id",
        "reportedBy",
        "createdAt",
        "commentId"
    )

    override fun a(
        reader: p2.f_2,
        customScalarAdapters: l2.k_2
    ): ReportCommunityCommentMutation.ReportedComment {
        var id: String? = null
        var reportedBy: ReportCommunityCommentMutation.ReportedBy? = null
        var createdAt: String? = null
        var commentId: String? = null
        // A key absent from the response leaves its field null. Nothing here throws for a missing
        // field, because no field is forced with !!.
        while (true) {
            when (reader.T0(RESPONSE_NAMES)) {
                0 -> id = l2.d_2.i.a(reader, customScalarAdapters)
                // reportedBy is a nested object read through IdOnlyAdapter8. write uses the same
                // chain, so a round trip keeps its shape.
                1 -> reportedBy = l2.d_2.b(l2.d_2.d(IdOnlyAdapter8, false, 1, null)).a(reader, customScalarAdapters)
                // createdAt stays a String; no date parsing happens here.
                2 -> createdAt = l2.d_2.i.a(reader, customScalarAdapters)
                3 -> commentId = l2.d_2.i.a(reader, customScalarAdapters)
                else -> break
            }
        }
        return ReportCommunityCommentMutation.ReportedComment(
            id = id,
            reportedBy = reportedBy,
            createdAt = createdAt,
            commentId = commentId
        )
    }

    override fun b(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: ReportCommunityCommentMutation.ReportedComment
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: p2.g_2,
        customScalarAdapters: l2.k_2,
        value: ReportCommunityCommentMutation.ReportedComment
    ) {
        writer.q("id")
        l2.d_2.i.b(writer, customScalarAdapters, value.id)
        writer.q("reportedBy")
        l2.d_2.b(l2.d_2.d(IdOnlyAdapter8, false, 1, null)).b(writer, customScalarAdapters, value.reportedBy)
        writer.q("createdAt")
        l2.d_2.i.b(writer, customScalarAdapters, value.createdAt)
        writer.q("commentId")
        l2.d_2.i.b(writer, customScalarAdapters, value.commentId)
    }
}
