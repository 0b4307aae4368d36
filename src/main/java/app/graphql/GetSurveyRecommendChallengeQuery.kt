/*
 * Describes a GraphQL query that loads one challenge's id, name, banner image and short
 * description. GetSurveyRecommendChallengeQueryAdapter writes challengeId as $challengeId, and
 * ChallengeQueryAdapter parses the reply into Data.
 */
package app.graphql

import app.graphql.adapter.ChallengeQueryAdapter
import app.graphql.adapter.GetSurveyRecommendChallengeQueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class GetSurveyRecommendChallengeQuery(
    val challengeId: String
) : Query<GetSurveyRecommendChallengeQuery.Data> {

    companion object {
        const val OPERATION_ID =
            "338fe3165042b67ef661fff5c4a9c8c94fbb28f69a2d6575a321665c84dca396"

        /**
         * The variable $challengeId is passed to the getChallenge field's id argument, so the
         * variable name and the argument name differ.
         */
        fun document(): String =
            "query getSurveyRecommendChallenge(${'$'}challengeId: String!) { getChallenge(id: ${'$'}challengeId) { id name bannerImage shortDescription } }"
    }

    override fun id(): String = OPERATION_ID
    override fun document(): String = Companion.document()
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String = "getSurveyRecommendChallenge"

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        // The adapter receives the whole query and reads challengeId from it. The variable is
        // declared String!, so it must always be present.
        GetSurveyRecommendChallengeQueryAdapter.toJson(writer,customScalarAdapters,this);
    }

    override fun adapter(): Adapter<Data> =
        ChallengeQueryAdapter.obj()

    /**
     * Keyed by the root field getChallenge, not by the operation name. It is null when no
     * challenge comes back.
     */
    data class Data(
        val getChallenge: GetChallenge?
    ) : Query.Data

    /**
     * id and name are non-null, while bannerImage and shortDescription may be absent, so callers
     * need a fallback for those two.
     */
    data class GetChallenge(
        val id: String,
        val name: String,
        val bannerImage: String?,
        val shortDescription: String?
    )
}
