/*
 * Describes a GraphQL mutation that assigns suggested task ids to a challenge and reads back the
 * resulting id. ChallengeInputAdapter2 writes both variables, and SetSuggestedTasksAdapter parses
 * the reply into Data.
 */
package app.graphql

import app.graphql.adapter.ChallengeInputAdapter2
import app.graphql.adapter.SetSuggestedTasksAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class SetSuggestedTasksMutation (
    val challengeId: String,
    val taskIds: Optional<List<String>?>
) : Mutation<SetSuggestedTasksMutation.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = ChallengeInputAdapter2.toJson(writer, customScalarAdapters, this)

    override fun adapter() = SetSuggestedTasksAdapter.obj()

    override fun id() = "f448c03a0a7d6343aecf71c9fffdf15034160a0048671e189ee61cc48bc3f165"
    /**
     * getDocument sits on the companion so the text can be read without an instance, and
     * document() delegates to it.
     */
    companion object {
        fun getDocument(): String {
            return "mutation setSuggestedTasks(\$challengeId: String!, \$taskIds: [String!]) { setSuggestedTasks(challengeId: \$challengeId, taskIds: \$taskIds) { id } }"
        }
    }

    override fun document() = getDocument()

    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name() = "setSuggestedTasks"

    data class Data(
        val setSuggestedTasks: SetSuggestedTasks?
    ) : Mutation.Data

    data class SetSuggestedTasks(
        val id: String?
    )
}
