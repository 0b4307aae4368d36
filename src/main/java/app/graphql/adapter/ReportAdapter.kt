/*
 * Converts ReportCommunityPostMutation.ReportCommunityPost to and from JSON with four nullable
 * fields: id, createdAt and postId as strings, and reportedBy as a nested object read and written
 * by IdAdapter8. No field is required, so any subset of keys in the response still yields an
 * object.
 */
package app.graphql.adapter

import app.graphql.ReportCommunityPostMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ReportAdapter : Adapter<ReportCommunityPostMutation.ReportCommunityPost> {
    /**
     * selectName indices follow this order: id 0, reportedBy 1, createdAt 2, postId 3. Adding a
     * key means adding a matching when branch.
     */
    private val responseNames = listOf<String>("id", "reportedBy", "createdAt", "postId")
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ReportCommunityPostMutation.ReportCommunityPost {
        var _id: String? = null
        var _reportedBy: ReportCommunityPostMutation.ReportedBy? = null
        var _createdAt: String? = null
        var _postId: String? = null

        // Each assignment overwrites the previous one, so if a key appeared twice the last value
        // would win. The loop ends when the reader finds no further listed key.
        while (true) {
            when (reader.selectName(responseNames)) {
                0 -> _id = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                // nullable() is outermost, so a JSON null is stored as null, while an object is
                // opened by obj() and filled by IdAdapter8.
                1 -> _reportedBy = IdAdapter8.obj().nullable().fromJson(reader, customScalarAdapters)
                2 -> _createdAt = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                3 -> _postId = StringAdapter.nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // No !! appears, so a response {} produces an object whose four properties are all null.
        return ReportCommunityPostMutation.ReportCommunityPost(
            id = _id,
            reportedBy = _reportedBy,
            createdAt = _createdAt,
            postId = _postId
        )
    }

    /**
     * All four keys are always written, with null values written explicitly, in the same order as
     * responseNames.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ReportCommunityPostMutation.ReportCommunityPost) {
        writer.name("id")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.id)

        writer.name("reportedBy")
        IdAdapter8.obj().nullable().toJson(writer, customScalarAdapters, value.reportedBy)

        writer.name("createdAt")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.createdAt)

        writer.name("postId")
        StringAdapter.nullable().toJson(writer, customScalarAdapters, value.postId)
    }
}
