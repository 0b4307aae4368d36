/*
 * Builds the request for a GraphQL mutation that likes one community comment, for an Apollo Kotlin
 * client. The client reads the operation text from document(). serializeVariables writes the id
 * variable through LikeCommunityCommentMutationAdapter. LikeCommentAdapter turns the response into
 * Data.
 */
package app.graphql

import app.graphql.adapter.LikeCommentAdapter
import app.graphql.adapter.LikeCommunityCommentMutationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class LikeCommunityCommentMutation(val id: String) : Mutation<LikeCommunityCommentMutation.Data> {

    override fun document() = DOCUMENT
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name() = "likeCommunityComment"
    override fun id() = "a5fb631c0f95edd43ebed08ccd7d435f678ac96422b440de7bb1104658968db7"
    override fun adapter(): Adapter<Data> = LikeCommentAdapter.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        LikeCommunityCommentMutationAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * likeCommunityComment is nullable, so a missing or null value in the response has a place to
     * land.
     */
    data class Data(val likeCommunityComment: Boolean?) : Mutation.Data

    companion object {
        /**
         * Each \$ is escaped so that Kotlin does not treat $id as a string template, and the
         * server gets the literal variable name. The Kotlin property id is sent as $id and passed
         * to the argument commentId.
         */
        val DOCUMENT: String
            get() = "mutation likeCommunityComment(\$id: String!) { likeCommunityComment(commentId: \$id) }"
    }

}
