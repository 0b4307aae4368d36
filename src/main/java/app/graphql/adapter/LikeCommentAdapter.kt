/*
 * Converts LikeCommunityCommentMutation.Data between JSON and Kotlin. Its single key,
 * likeCommunityComment, carries a nullable Boolean that NullableBooleanAdapter handles in both
 * fromJson and toJson.
 */
package app.graphql.adapter

import app.graphql.LikeCommunityCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.NullableBooleanAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object LikeCommentAdapter : Adapter<LikeCommunityCommentMutation.Data> {
    private val RESPONSE_NAMES = listOf("likeCommunityComment")

    /**
     * Traced for {"likeCommunityComment": true}: selectName returns 0 and the Boolean is read,
     * then the next selectName returns -1 at the object end and the loop breaks, giving
     * Data(true). An empty object gives Data(null).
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

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: LikeCommunityCommentMutation.Data) {
        writer.name("likeCommunityComment")
        NullableBooleanAdapter.toJson(writer, customScalarAdapters, value.likeCommunityComment)
    }
}
