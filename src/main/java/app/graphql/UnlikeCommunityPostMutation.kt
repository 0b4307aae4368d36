/*
 * Sends a mutation that removes a like from one community post and decodes the Boolean result into
 * Data through UnlikeCommunityPostAdapter. serializeVariables passes this instance to
 * UnlikeCommunityPostMutationAdapter, which writes the variable that the document declares as $id:
 * String!. equals and hashCode use only postId, so mutations for the same post are equal.
 */
package app.graphql

import app.graphql.adapter.UnlikeCommunityPostAdapter
import app.graphql.adapter.UnlikeCommunityPostMutationAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

class UnlikeCommunityPostMutation(val postId: String) : Mutation<UnlikeCommunityPostMutation.Data> {

    override fun id(): String = OPERATION_ID

    override fun document(): String = getDocument()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = OPERATION_NAME

    override fun adapter(): Adapter<Data> = UnlikeCommunityPostAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        UnlikeCommunityPostMutationAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnlikeCommunityPostMutation) return false

        if (postId != other.postId) return false

        return true
    }

    override fun hashCode(): Int {
        return postId.hashCode()
    }

    /**
     * postId is printed under the label id, matching the variable name in the document.
     */
    override fun toString(): String = "UnlikeCommunityPostMutation(id=$postId)"

    companion object {
        const val OPERATION_ID = "f0626fc06cf73f42f29b7f92098099e759879b5dbf0e595229ce445e41fa6d5f"
        const val OPERATION_NAME = "unlikeCommunityPost"

        /**
         * $${"id"} yields $id. The first $ stays literal because it is followed by another $, and
         * ${"id"} inserts the text id. The resulting header is unlikeCommunityPost($id: String!).
         */
        fun getDocument(): String = "mutation $OPERATION_NAME($${"id"}: String!) { " +
                "unlikeCommunityPost(postId: $${"id"}) " +
                "}"
    }

    /**
     * The result field is a scalar with no subselection, so Data holds the nullable Boolean
     * directly instead of a nested class.
     */
    data class Data(val unlikeCommunityPost: Boolean?) : Mutation.Data
}
