/*
 * Describes a GraphQL mutation that adds a comment to a community post and models the comment that
 * comes back. The constructor's comment and postId are written as the $comment and $postId
 * variables by CommentInputAdapter2. CreateCommunityCommentAdapter reads the reply into Data,
 * whose nested classes mirror the selection set: the comment, its likes and its owner.
 */
package app.graphql

import app.graphql.adapter.CommentInputAdapter2
import app.graphql.adapter.CreateCommunityCommentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class CreateCommunityCommentMutation(
    val comment: String,
    val postId: String
) : Mutation<CreateCommunityCommentMutation.Data> {

    companion object {
        const val OPERATION_ID =
            "390a684cd5e7fe400919633b505ede6d5c4e9d0599413901654fe7fd3ee302ac"

        fun document(): String {
            // ${'$'} puts a literal dollar sign into the Kotlin string, so the text reads $comment
            // and $postId. The fields selected here are the ones CreateCommunityComment, Like and
            // Owner model.
            return "mutation createCommunityComment(${'$'}comment: String!, ${'$'}postId: String!) { createCommunityComment(comment: ${'$'}comment, postId: ${'$'}postId) { id comment createdAt likes { id } isLiked isReported owner { id email firstName lastName profilePhoto type } } }"
        }
    }

    /**
     * Every instance returns the same OPERATION_ID whatever its variables, so only
     * serializeVariables differs between two instances.
     */
    override fun id(): String = OPERATION_ID
    override fun document(): String = Companion.document()
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = "createCommunityComment"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // Hands the whole mutation to the adapter, which reads comment and postId from it. Both
        // are declared String!, so neither may be left out.
        CommentInputAdapter2.toJson(writer,customScalarAdapters,this);

    }

    override fun adapter(): Adapter<Data> = CreateCommunityCommentAdapter.obj()

    data class Data(
        val createCommunityComment: CreateCommunityComment?
    ) : Mutation.Data

    /**
     * Every field here is nullable, so callers must null-check each one. Like.id and Owner's id
     * and email are non-null instead.
     */
    data class CreateCommunityComment(
        val id: String?,
        val comment: String?,
        val createdAt: String?,
        val likes: List<Like>?,
        val isLiked: Boolean?,
        val isReported: Boolean?,
        val owner: Owner?
    )

    data class Like(
        val id: String
    )

    data class Owner(
        val id: String,
        val email: String,
        val firstName: String?,
        val lastName: String?,
        val profilePhoto: String?,
        val type: String?
    )
}
