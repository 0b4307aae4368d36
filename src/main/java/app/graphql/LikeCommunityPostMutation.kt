/*
 * Describes a GraphQL mutation that likes one community post by id.
 * LikeCommunityPostVariablesAdapter writes the id, and LikeCommunityPostAdapter reads the single
 * Boolean result into Data.
 */
package app.graphql

import app.graphql.adapter.LikeCommunityPostAdapter
import app.graphql.adapter.LikeCommunityPostVariablesAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class LikeCommunityPostMutation(
    val id: String
) : Mutation<LikeCommunityPostMutation.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = LikeCommunityPostVariablesAdapter.toJson(writer, customScalarAdapters, this)

    override fun adapter() = LikeCommunityPostAdapter.obj()

    override fun id() = "c877e7fdf5322f14d4b99e7565ad2be4a51db3ff1d927136cc1242f18250a034"

    companion object {
        fun getDocument(): String {
            // likeCommunityPost returns a scalar, so the mutation has no selection set and Data
            // holds the value directly.
            return "mutation likeCommunityPost(\$id: String!) { likeCommunityPost(postId: \$id) }"
        }
    }

    override fun document() = getDocument()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name() = "likeCommunityPost"

    data class Data(
        val likeCommunityPost: Boolean?
    ) : Mutation.Data
}
