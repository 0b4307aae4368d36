/*
 * Writes a CreateCommunityCommentMutation's comment and postId as two string fields of a JSON
 * object, and refuses to read one back, so the adapter only serves the outgoing request.
 */
package app.graphql.adapter

import app.graphql.CreateCommunityCommentMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object CommentInputAdapter2 : Adapter<CreateCommunityCommentMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): CreateCommunityCommentMutation {
        // Reading is never supported. Any attempt to parse this type from a response fails at once
        // with IllegalStateException instead of returning a partial object.
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: CreateCommunityCommentMutation) {
        // Only name/value pairs are written here, so the caller must already have opened the
        // enclosing object. Both values go through the non-null StringAdapter.
        writer.name("comment")
        StringAdapter.toJson(writer, customScalarAdapters, value.comment)

        writer.name("postId")
        StringAdapter.toJson(writer, customScalarAdapters, value.postId)
    }
}
