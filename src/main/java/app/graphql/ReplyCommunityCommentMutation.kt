/*
 * Defines a GraphQL mutation that posts a reply to a community comment and models the reply the
 * server sends back. The constructor's commentId and comment become the $commentId and $comment
 * variables, which CommentInputAdapter writes in serializeVariables. ReplyCommunityCommentAdapter
 * parses the response into ReplyCommunityCommentData, which nests ReplyCommunityComment, Like and
 * Owner. document() and mutationText() both return OPERATION, so the fields it requests must stay
 * in step with the data classes and the adapter. equals and hashCode compare both variables.
 */
package app.graphql

import app.graphql.adapter.CommentInputAdapter
import app.graphql.adapter.ReplyCommunityCommentAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

class ReplyCommunityCommentMutation(val commentId: String, val comment: String) : Mutation<ReplyCommunityCommentMutation.ReplyCommunityCommentData> {

    companion object {
        /**
         * The selection set here fixes which fields the response carries, so adding or removing
         * one means changing the data classes and ReplyCommunityCommentAdapter together.
         */
        private const val OPERATION =
            "mutation replyCommunityComment(\$commentId: String!, \$comment: String!) { replyCommunityComment(commentId: \$commentId, comment: \$comment) { id comment createdAt isLiked likes { id } owner { id firstName lastName email profilePhoto type } } }"

        fun mutationText() = OPERATION
    }

    // Writes the operation variables.
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Passes the whole mutation so the adapter can read commentId and comment; both are
        // declared String! in OPERATION, matching the non-null constructor parameters.
        CommentInputAdapter.toJson(writer, customScalarAdapters, this);
    }

    // Response adapter for the mutation data.
    override fun adapter(): Adapter<ReplyCommunityCommentData> {
        return ReplyCommunityCommentAdapter.obj()
    }

    // Operation id (hash of the document).
    override fun id(): String {
        return "0cd613d84323fd15bcbef6af49253417625cd680e5c582c1316c582d00ede6f7"
    }

    // GraphQL document text.
    override fun document(): String {
        return OPERATION
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplyCommunityCommentMutation) return false

        if (commentId != other.commentId) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the two hashes as 31 * h1 + h2, so swapping the commentId and comment values
        // usually gives a different hash.
        var result = commentId.hashCode()
        result = 31 * result + comment.hashCode()
        return result
    }

    /**
     * Describes only the root field's name "data" and its type "Mutation", with no sub-selections.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String {
        return "replyCommunityComment"
    }

    override fun toString(): String {
        return "ReplyCommunityCommentMutation(commentId=$commentId, comment=$comment)"
    }

    /**
     * Null when the server returns no reply object.
     */
    data class ReplyCommunityCommentData(public val replyCommunityComment: ReplyCommunityComment?) : Mutation.Data {
        override fun toString(): String {
            return "Data(replyCommunityComment=$replyCommunityComment)"
        }
    }
    /**
     * Every field is nullable, so callers must check each one before use.
     */
    data class ReplyCommunityComment(public val id: String?,
                                     public val comment: String?,
                                     public val createdAt: String?,
                                     public val isLiked: Boolean?,
                                     public val likes: List<Like>?,
                                     public val owner: Owner?)
    data class Like(public val id: String)
    /**
     * id and email are non-null, while the remaining owner fields may be null.
     */
    data class Owner(public val id: String, public val firstName: String?, public val lastName: String?, public val email: String, public val profilePhoto: String?, public val type: String?)
}
