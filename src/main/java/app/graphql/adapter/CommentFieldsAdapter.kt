/*
 * Converts a community post reply between JSON and CommunityPostQuery.Reply. The scalar fields use
 * the nullable string and boolean adapters. The likes and owner fields go to IdOnlyAdapter3 and
 * UserProfileAdapter3, each wrapped with obj() so the nested JSON object is opened and closed
 * around that adapter. fromJson and toJson use the same wrapper chains, so changing one side means
 * changing the other to keep the shapes matching.
 */
package app.graphql.adapter

import app.graphql.CommunityPostQuery
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.list

object CommentFieldsAdapter : Adapter<CommunityPostQuery.Reply> {
    private val RESPONSE_NAMES = listOf("id", "comment", "createdAt", "isLiked", "likes", "owner")
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CommunityPostQuery.Reply {
        var id: String? = null
        var comment: String? = null
        var createdAt: String? = null
        var isLiked: Boolean? = null
        var likes: List<CommunityPostQuery.Like>? = null
        var owner: CommunityPostQuery.Owner2? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                3 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                // The chain works as follows: the whole likes value may be null, but when it is
                // present it is an array whose elements must each be non-null objects parsed by
                // IdOnlyAdapter3.
                4 -> likes = IdOnlyAdapter3.obj().list().nullable().fromJson(reader, customScalarAdapters)
                // owner is a single nullable object, so a JSON null here yields a null owner
                // rather than reaching UserProfileAdapter3.
                5 -> owner =
                    UserProfileAdapter3.obj().nullable().fromJson(
                        reader,
                        customScalarAdapters
                    )
                else -> break
            }
        }
        // Every field may be null, so a reply object missing any or all keys still produces a
        // Reply with those fields null.
        return CommunityPostQuery.Reply(
            id,
            comment,
            createdAt,
            isLiked,
            likes,
            owner,
        )
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CommunityPostQuery.Reply
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("comment")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
        writer.name("createdAt")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("isLiked")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
        writer.name("likes")
        IdOnlyAdapter3.obj().list().nullable().toJson(writer, customScalarAdapters, value.likes)
        writer.name("owner")
        UserProfileAdapter3.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
    }
}
