package app.graphql.adapter

import app.graphql.LikeCommunityCommentMutation
import l2.Adapter
import l2.CustomScalarAdapters
import l2.NullableBooleanAdapter
import p2.JsonReader
import p2.JsonWriter

object LikeCommentAdapter : Adapter<LikeCommunityCommentMutation.Data> {
    private val RESPONSE_NAMES = listOf("likeCommunityComment")

    /**
     * The result is a nullable Boolean. An absent key or a JSON null both give null, which stays
     * distinct from false.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): LikeCommunityCommentMutation.Data {
        var likeCommunityComment: Boolean? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> likeCommunityComment = NullableBooleanAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }
        return LikeCommunityCommentMutation.Data(
            likeCommunityComment = likeCommunityComment
        )
    }

    /**
     * Writes the single field, without enclosing braces.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeCommunityCommentMutation.Data) {
        writer.name("likeCommunityComment")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.likeCommunityComment)
    }
}
