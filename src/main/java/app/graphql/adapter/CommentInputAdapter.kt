/*
 * Serializes the variables of ReplyCommunityCommentMutation, the comment id and the comment text,
 * as two non-null strings; the adapter only works in the writing direction.
 */
package app.graphql.adapter

import app.graphql.ReplyCommunityCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CommentInputAdapter : Adapter<ReplyCommunityCommentMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ReplyCommunityCommentMutation {
        // Reading is not supported: every call to fromJson throws IllegalStateException, so this
        // adapter must not be used to parse a response.
        throw IllegalStateException("Input type used in output position")
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReplyCommunityCommentMutation
    ) {
        writer.name("commentId")
        StringAdapter.toJson(writer, customScalarAdapters, value.commentId)
        writer.name("comment")
        StringAdapter.toJson(writer, customScalarAdapters, value.comment)
    }
}
