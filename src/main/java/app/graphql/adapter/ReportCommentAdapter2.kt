/*
 * Maps the reportedComment result of ReportCommunityCommentMutation between JSON and
 * ReportCommunityCommentMutation.ReportedComment. fromJson reads id, createdAt and commentId as
 * nullable strings and reportedBy as a nested object through IdOnlyAdapter8. It constructs the
 * result once selectName yields no listed index. write emits the same four keys in list order, and
 * toJson forwards to it without opening the object itself.
 */
package app.graphql.adapter

import app.graphql.ReportCommunityCommentMutation
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object ReportCommentAdapter2 : Adapter<ReportCommunityCommentMutation.ReportedComment> {

    /**
     * Index 1, "reportedBy", is the only entry routed to a nested adapter; the other three are
     * strings.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "reportedBy",
        "createdAt",
        "commentId"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ReportCommunityCommentMutation.ReportedComment {
        var id: String? = null
        var reportedBy: ReportCommunityCommentMutation.ReportedBy? = null
        var createdAt: String? = null
        var commentId: String? = null
        // Keys not in RESPONSE_NAMES never reach a branch, and a repeated key overwrites its local
        // with the later value.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> reportedBy = IdOnlyAdapter8.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> commentId = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // All four fields are optional, so an empty object yields a ReportedComment whose fields
        // are all null.
        return ReportCommunityCommentMutation.ReportedComment(
            id = id,
            reportedBy = reportedBy,
            createdAt = createdAt,
            commentId = commentId
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReportCommunityCommentMutation.ReportedComment
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReportCommunityCommentMutation.ReportedComment
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("reportedBy")
        IdOnlyAdapter8.obj().nullable().toJson(writer, customScalarAdapters, value.reportedBy)
        writer.name("createdAt")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("commentId")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.commentId)
    }
}
