package app.graphql.adapter

import app.graphql.ReplyCommunityCommentMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

/**
 * This type is only ever written, never read.
 */
object CommentInputAdapter : Adapter<ReplyCommunityCommentMutation> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters
    ): ReplyCommunityCommentMutation {
        // This always throws, because an input type cannot be read from a response.
        throw IllegalStateException("Input type used in output position")
    }
    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: ReplyCommunityCommentMutation
    ) {
        // Both fields use the non-null StringAdapter. The field names are written without opening
        // an object, so the caller must have opened one.
        writer.name("commentId")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.commentId)
        writer.name("comment")
        Adapters.StringAdapter.toJson(writer, customScalarAdapters, value.comment)
    }
}
