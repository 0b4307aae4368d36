package app.graphql

import app.graphql.adapter.ChallengeInputAdapter2
import app.graphql.adapter.SetSuggestedTasksAdapter
import l2.CustomScalarAdapters
import l2.Mutation
import l2.Operation
import l2.Optional
import l2.obj
import p2.JsonWriter

/**
 * challengeId is required. taskIds is Optional, so it can be left out or sent as null. When
 * present, its entries must be non-null to match [String!].
 */
data class SetSuggestedTasksMutation (
    val challengeId: String,
    val taskIds: Optional<List<String>?>
) : Mutation<SetSuggestedTasksMutation.Data> {

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = ChallengeInputAdapter2.write(writer, customScalarAdapters, this)

    override fun adapter() = SetSuggestedTasksAdapter.obj()

    override fun id() = "f448c03a0a7d6343aecf71c9fffdf15034160a0048671e189ee61cc48bc3f165"
    companion object {
        fun getDocument(): String {
            return "mutation setSuggestedTasks(\$challengeId: String!, \$taskIds: [String!]) { setSuggestedTasks(challengeId: \$challengeId, taskIds: \$taskIds) { id } }"
        }
    }

    override fun document() = getDocument()

    override fun name() = "setSuggestedTasks"

    /**
     * The whole result may be null.
     */
    data class Data(
        val setSuggestedTasks: SetSuggestedTasks?
    ) : Operation.Data

    data class SetSuggestedTasks(
        val id: String?
    )
}
