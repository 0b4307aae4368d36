/*
 * Describes the progressChallengeAbandon GraphQL mutation. Its three properties feed the $id,
 * $status and $activeDay variables, which DayLogInputAdapter writes. ProgressChallengeAdapter
 * reads the reply into Data, which holds the challenge's id and challengeDays.
 */
package app.graphql

import app.graphql.adapter.ProgressChallengeAdapter
import app.graphql.adapter.DayLogInputAdapter
import app.model.ChallengeProgressionStatus
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.json.JsonWriter

data class ProgressChallengeAbandonMutation(
    val id: String,
    val status: Optional<ChallengeProgressionStatus?>,
    val activeDay: Int
    ) : Mutation<ProgressChallengeAbandonMutation.Data> {
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        DayLogInputAdapter.toJson(writer, customScalarAdapters, this)
    }

    // Response adapter wrapped as an object adapter with the default buffering
    override fun adapter(): Adapter<Data> = ProgressChallengeAdapter.obj()

    // Operation id (hash of the document)
    override fun id(): String =
        "d442fbf4edc8c4e4b2e60d65b77c4df6c88e743dccd5416acbb1c646da6fa924"

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The root type here is Mutation, where the query operation roots at Query.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Mutation").build()).build()
    override fun name(): String = "progressChallengeAbandon"

    data class Data(val progressChallenge: ProgressChallenge?) : Mutation.Data

    data class ProgressChallenge(val id: String?, val challengeDays: Int?)

    companion object {
        val OPERATION_DOCUMENT: String
            get() = "mutation progressChallengeAbandon(\$id: String!, \$status: ChallengeProgressionStatus, \$activeDay: Int!) { progressChallenge(challengeId: \$id, status: \$status, activeDay: \$activeDay) { id challengeDays } }"
    }
}
