package app.graphql

import app.graphql.adapter.ProgressChallengeAbandonMutationDataAdapter
import app.graphql.adapter.ProgressChallengeAbandonMutationVariablesAdapter
import app.graphql.type.ChallengeProgressionStatus
import l2.d

/**
 * id binds to the challengeId argument. status is the only optional variable, while activeDay is
 * required.
 */
data class ProgressChallengeAbandonMutation(
    val id: String,
    val status: l2.b0_2<ChallengeProgressionStatus?>,
    val activeDay: Int
    ) : l2.w_2<ProgressChallengeAbandonMutation.Data> {
    override fun a(writer: p2.g_2, customScalarAdapters: l2.k_2) {
        ProgressChallengeAbandonMutationVariablesAdapter.serializeVariables(writer, customScalarAdapters, this)
    }

    // Response adapter wrapped as an object adapter with the default buffering
    override fun b(): l2.b_2<Data> = ProgressChallengeAbandonMutationDataAdapter.d()

    // Operation id (hash of the document)
    override fun c(): String =
        "d442fbf4edc8c4e4b2e60d65b77c4df6c88e743dccd5416acbb1c646da6fa924"

    override fun d(): String = OPERATION_DOCUMENT

    /**
     * Must equal the operation name in the document.
     */
    override fun name(): String = "progressChallengeAbandon"

    data class Data(val progressChallenge: ProgressChallenge?) : l2.z_2.a_2

    data class ProgressChallenge(val id: String?, val challengeDays: Int?)

    companion object {
        /**
         * Edits to this text must be matched by a new id in c(). The \$ escapes keep the variable
         * names literal.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation progressChallengeAbandon(\$id: String!, \$status: ChallengeProgressionStatus, \$activeDay: Int!) { progressChallenge(challengeId: \$id, status: \$status, activeDay: \$activeDay) { id challengeDays } }"
    }
}
