/*
 * Translates the createCommunityComment result of CreateCommunityCommentMutation to and from JSON.
 * fromJson keeps one nullable local per field and fills each when selectName reports its index in
 * RESPONSE_NAMES. It builds the comment once the object has no more listed names, and write emits
 * the same seven keys in list order. Nested likes and owner go through IdAdapter7 and
 * UserProfileAdapter6, each wrapped so that nulls pass through. toJson delegates to write, and the
 * surrounding object braces are left to the caller.
 */
package app.graphql.adapter

import app.graphql.CreateCommunityCommentMutation
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.json.JsonReader

object CommentAdapter2 : Adapter<CreateCommunityCommentMutation.CreateCommunityComment> {

    /**
     * Each name's index must match its when branch number; for example "likes" at index 3 selects
     * the IdAdapter7 branch.
     */
    private val RESPONSE_NAMES = listOf(
        "id",
        "comment",
        "createdAt",
        "likes",
        "isLiked",
        "isReported",
        "owner"
    )

    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): CreateCommunityCommentMutation.CreateCommunityComment {
        var id: String? = null
        var comment: String? = null
        var createdAt: String? = null
        var likes: List<CreateCommunityCommentMutation.Like>? = null
        var isLiked: Boolean? = null
        var isReported: Boolean? = null
        var owner: CreateCommunityCommentMutation.Owner? = null
        // A key that repeats overwrites the earlier local, so the last occurrence wins.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> id = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                1 -> comment = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                2 -> createdAt = NullableStringAdapter.fromJson(reader, customScalarAdapters)
                // The wrappers apply inside out: obj() handles each element object, list() the
                // JSON array, and nullable() allows the whole array to be null, but not single
                // elements.
                3 -> likes = IdAdapter7.obj().list().nullable().fromJson(reader, customScalarAdapters)
                4 -> isLiked = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                5 -> isReported = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                6 -> owner = UserProfileAdapter6.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        // Every field is nullable, so a response carrying only "id" and "comment" still builds,
        // with the other five set to null.
        return CreateCommunityCommentMutation.CreateCommunityComment(
            id = id,
            comment = comment,
            createdAt = createdAt,
            likes = likes,
            isLiked = isLiked,
            isReported = isReported,
            owner = owner
        )
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateCommunityCommentMutation.CreateCommunityComment
    ) {
        write(writer, customScalarAdapters, value)
    }

    fun write(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: CreateCommunityCommentMutation.CreateCommunityComment
    ) {
        writer.name("id")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("comment")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.comment)
        writer.name("createdAt")
        NullableStringAdapter.toJson(writer, customScalarAdapters, value.createdAt)
        writer.name("likes")
        IdAdapter7.obj().list().nullable().toJson(writer, customScalarAdapters, value.likes)
        writer.name("isLiked")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isLiked)
        writer.name("isReported")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.isReported)
        writer.name("owner")
        // The write order only has to produce valid JSON, since fromJson finds each key by name
        // rather than by position.
        UserProfileAdapter6.obj().nullable().toJson(writer, customScalarAdapters, value.owner)
    }
}
