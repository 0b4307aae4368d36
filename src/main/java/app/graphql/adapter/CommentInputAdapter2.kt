package app.graphql.adapter

import app.graphql.CreateCommunityCommentMutation
import app.graphql.api.Adapter
import app.graphql.api.Adapters
import app.graphql.api.CustomScalarAdapters
import app.graphql.json.JsonReader
import app.graphql.json.JsonWriter

object CommentInputAdapter2 : Adapter<CreateCommunityCommentMutation> {
    /**
     * Only writing is supported. Any attempt to read this type from a response throws
     * IllegalStateException.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommunityCommentMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommunityCommentMutation) {
        // Writes comment and postId with no null handling. No object is opened or closed here.
        writer.name("comment")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.comment)

        writer.name("postId")
        Adapters.stringAdapter.toJson(writer, customScalarAdapters, value.postId)
    }
}
