/*
 * Builds the request for a GraphQL query that fetches one challenge by id and reads the answer
 * into a tree of nested data classes. serializeVariables writes challengeId through
 * PassiveChallengeDetailQueryAdapter. ChallengeAdapter5 decodes the response into Data, whose
 * getChallenge holds a GetChallenge. The nested classes mirror the selection set in DOCUMENT one
 * to one, so a field added to the query text needs a matching property here and handling in the
 * adapters.
 */
package app.graphql

import app.graphql.adapter.ChallengeAdapter5
import app.graphql.adapter.PassiveChallengeDetailQueryAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.json.JsonWriter

data class PassiveChallengeDetailQuery(val challengeId: String) : Query<PassiveChallengeDetailQuery.Data> {

    override fun document() = DOCUMENT
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name() = "getPassiveChallengeDetail"
    override fun id() = "11c765f128af3b1178fd1b0e087bc7e0c51184200b70a7c3315af6012a2f66c4"
    /**
     * obj() wraps ChallengeAdapter5 so that it reads the JSON object of the response data and
     * turns it into Data.
     */
    override fun adapter(): Adapter<Data> = ChallengeAdapter5.obj()

    override fun serializeVariables(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters
    ) {
        PassiveChallengeDetailQueryAdapter.toJson(writer, customScalarAdapters, this)
    }

    /**
     * Prints only challengeId, under the name GetPassiveChallengeDetailQuery rather than the
     * Kotlin class name.
     */
    override fun toString() = "GetPassiveChallengeDetailQuery(challengeId=$challengeId)"

    data class Data(val getChallenge: GetChallenge?) : Query.Data

    /**
     * The properties follow the order of the fields selected under getChallenge, from id through
     * joinStatus. Only id and name are non-null. Every list, and every element in it, may be null.
     */
    data class GetChallenge(
        val id: String,
        val name: String,
        val en_name: String?,
        val bannerImage: String?,
        val description: String?,
        val premium: Boolean?,
        val isFavorited: Boolean?,
        val video: String?,
        val videoBanner: String?,
        val benefits: List<Benefit?>?,
        val faqs: List<Any?>?,
        val healthProblems: List<HealthProblem?>?,
        val goals: List<NamedGoal?>?,
        val surveyQuestions: List<SurveyQuestion?>?,
        val joinStatus: JoinStatus?
    )

    data class Benefit(
        val id: String,
        val name: String?,
        val description: String?,
        val image: String?,
        val goals: List<Goal?>?
    )

    /**
     * This class has the same shape as Goal, but it is used for the goals of the challenge itself.
     * Goal serves the goals nested inside each Benefit.
     */
    data class NamedGoal(
        val id: String,
        val name: String?
    )

    data class HealthProblem(
        val id: String,
        val name: String?,
        val description: String?
    )

    data class Goal(
        val id: String,
        val name: String?
    )

    data class SurveyQuestion(val id: String?)

    data class JoinStatus(
        val canJoin: Boolean?,
        val message: String?
    )

    companion object {
        /**
         * $challengeId is passed to getChallenge as the argument id. A change to this selection
         * set must stay in step with the data classes above.
         */
        val DOCUMENT: String
            get() = "query getPassiveChallengeDetail(\$challengeId: String!) { getChallenge(id: \$challengeId) { id name en_name bannerImage description premium isFavorited video videoBanner benefits { id name description image goals { id name } } faqs healthProblems { id name description } goals { id name } surveyQuestions { id } joinStatus { canJoin message } } }"
    }

}
