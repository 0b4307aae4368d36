package app.graphql

import app.graphql.adapter.LikeCommentAdapter
import app.graphql.adapter.LikeCommunityCommentMutationAdapter
import l2.Adapter
import l2.CustomScalarAdapters
import l2.Mutation
import l2.Operation
import l2.obj
import p2.JsonWriter

/**
 * id fills $id, which the mutation sends as the commentId argument.
 */
data class LikeCommunityCommentMutation(val id: String) : Mutation<LikeCommunityCommentMutation.Data> {

    override fun document() = DOCUMENT
    override fun name() = "likeCommunityComment"
    override fun id() = "a5fb631c0f95edd43ebed08ccd7d435f678ac96422b440de7bb1104658968db7"
    override fun adapter(): Adapter<Data> = LikeCommentAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        LikeCommunityCommentMutationAdapter.write(writer, customScalarAdapters, this)
    }

    /**
     * Null when the server returns no value for likeCommunityComment.
     */
    data class Data(val likeCommunityComment: Boolean?) : Operation.Data

    companion object {
        /**
         * Each $ is escaped so $id stays literal in the GraphQL text.
         */
        val DOCUMENT: String
            get() = "mutation likeCommunityComment(\$id: String!) { likeCommunityComment(commentId: \$id) }"
    }

}
