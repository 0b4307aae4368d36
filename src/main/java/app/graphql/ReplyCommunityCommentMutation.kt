package app.graphql

import app.graphql.adapter.CommentInputAdapter
import app.graphql.adapter.ReplyCommunityCommentAdapter
import l2.b_2
import l2.d_2
import l2.k_2
import l2.w_2
import l2.z_2
import p2.g_2

class ReplyCommunityCommentMutation(val commentId: String, val comment: String) : w_2 {

    companion object {
        /**
         * The dollar signs are escaped so Kotlin does not read the GraphQL variables as string
         * templates.
         */
        private const val OPERATION =
            "mutation replyCommunityComment(\$commentId: String!, \$comment: String!) { replyCommunityComment(commentId: \$commentId, comment: \$comment) { id comment createdAt isLiked likes { id } owner { id firstName lastName email profilePhoto type } } }"

        fun mutationText() = OPERATION
    }

    // Writes the operation variables.
    override fun a(writer: g_2, customScalarAdapters: k_2) {
        // Passes this mutation so the adapter can read commentId and comment, which the document
        // declares as String!.
        CommentInputAdapter.writeCommentInput(writer, customScalarAdapters, this);
    }

    // Response adapter for the mutation data.
    override fun b(): b_2 {
        return d_2.d(ReplyCommunityCommentAdapter, false)
    }

    // Operation id (hash of the document).
    override fun c(): String {
        return "0cd613d84323fd15bcbef6af49253417625cd680e5c582c1316c582d00ede6f7"
    }

    // GraphQL document text.
    override fun d(): String {
        return OPERATION
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReplyCommunityCommentMutation) return false

        // Equality covers both variables, so the same reply text on another comment is a different
        // mutation.
        if (commentId != other.commentId) return false
        if (comment != other.comment) return false

        return true
    }

    override fun hashCode(): Int {
        // Example: commentId "a" (97) and comment "b" (98) give 31 * 97 + 98 = 3105.
        var result = commentId.hashCode()
        result = 31 * result + comment.hashCode()
        return result
    }

    override fun name(): String {
        return "replyCommunityComment"
    }

    override fun toString(): String {
        return "ReplyCommunityCommentMutation(commentId=$commentId, comment=$comment)"
    }

    data class ReplyCommunityCommentData(public val replyCommunityComment: ReplyCommunityComment?) : z_2.a_2 {
        override fun toString(): String {
            return "Data(replyCommunityComment=$replyCommunityComment)"
        }
    }
    data class ReplyCommunityComment(public val id: String?,
                                     public val comment: String?,
                                     public val createdAt: String?,
                                     public val isLiked: Boolean?,
                                     public val likes: List<Like>?,
                                     public val owner: Owner?)
    data class Like(public val id: String)
    /**
     * Only id and email are non-null in Owner.
     */
    data class Owner(public val id: String, public val firstName: String?, public val lastName: String?, public val email: String, public val profilePhoto: String?, public val type: String?)
}
