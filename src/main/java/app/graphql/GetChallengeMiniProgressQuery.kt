/*
 * Describes a GraphQL query that fetches the progress record for one challenge through the
 * getValsaRioProgress root field. GetChallengeMiniProgressQueryAdapter writes challengeId as the
 * $challengeId variable. ValsaRioProgressDataAdapter turns the response into Data.
 */
package app.graphql

import app.graphql.adapter.GetChallengeMiniProgressQueryAdapter
import app.graphql.adapter.ValsaRioProgressDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class GetChallengeMiniProgressQuery(
    val challengeId: String
) : Query<GetChallengeMiniProgressQuery.Data> {

    companion object {
        const val OPERATION_ID =
            "8260d84ec08f56376991ce4473215bbd13f36dcd5ac97e80994e8a3cbc85318b"

        /**
         * The five fields selected here map one to one onto the properties of GetValsaRioProgress.
         */
        fun document() =
            "query getChallengeMiniProgress(${'$'}challengeId: String!) { getValsaRioProgress(challengeId: ${'$'}challengeId) { id startDate tasks status onCountLimit } }"
    }

    override fun id(): String = OPERATION_ID
    override fun document(): String = Companion.document()
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getChallengeMiniProgress"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The adapter takes the query object itself and reads challengeId from it. The variable is
        // String! in the document, so it is always sent.
        GetChallengeMiniProgressQueryAdapter.toJson(writer,customScalarAdapters,this)
    }

    /**
     * obj() wraps the adapter so that it is applied to a JSON object.
     */
    override fun adapter(): Adapter<Data> =
        ValsaRioProgressDataAdapter.obj()

    /**
     * Named after the root field getValsaRioProgress, not the operation name
     * getChallengeMiniProgress, because the response is keyed by the field.
     */
    data class Data(
        val getValsaRioProgress: GetValsaRioProgress?
    ) : Query.Data

    /**
     * tasks is selected with no sub-fields, so it is held as Any? with no fixed shape, and callers
     * must check its runtime type before use.
     */
    data class GetValsaRioProgress(
        val id: String?,
        val startDate: String?,
        val tasks: Any?,
        val status: String?,
        val onCountLimit: Boolean?
    )
}
