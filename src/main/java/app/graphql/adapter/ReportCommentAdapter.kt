/*
 * Reads and writes the Data returned by ReportCommunityCommentMutation, whose single field,
 * reportCommunityComment, is handled by ReportCommentAdapter2. obj() wraps that field's JSON
 * object, and nullable() lets the mutation return null in its place. toJson passes to writeFields,
 * which writes the key and then either the nested object or null.
 */
package app.graphql.adapter

import app.graphql.ReportCommunityCommentMutation.Data as ReportCommentData
import app.graphql.ReportCommunityCommentMutation.ReportedComment
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReportCommentAdapter : Adapter<ReportCommentData> {
    private val RESPONSE_NAMES = listOf("reportCommunityComment")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportCommentData {
        var reportCommunityComment: ReportedComment? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // If reportCommunityComment is missing from the response, the local keeps its
                // initial null and the result carries null, the same as an explicit JSON null.
                0 -> reportCommunityComment = ReportCommentAdapter2.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }

        return ReportCommentData(
            reportCommunityComment = reportCommunityComment
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReportCommentData
    ) {
        writeFields(writer, customScalarAdapters, value)
    }

    fun writeFields(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReportCommentData
    ) {
        writer.name("reportCommunityComment")
        ReportCommentAdapter2.obj().nullable()
            .toJson(writer, customScalarAdapters, value.reportCommunityComment)
    }
}
