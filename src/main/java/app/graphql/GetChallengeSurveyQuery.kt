/*
 * Defines a GraphQL query that fetches one challenge by id with its name, type, tasks and survey
 * questions. The challengeId passed to the constructor is written as the $challengeId variable by
 * ChallengeSurveyVariablesAdapter. The response is decoded by GetChallengeAdapter into the nested
 * Data, GetChallenge, SurveyQuestion, Answer and Type classes, whose properties mirror the
 * selection set in the companion's document text.
 */
package app.graphql

import app.graphql.adapter.ChallengeSurveyVariablesAdapter
import app.graphql.adapter.GetChallengeAdapter
import app.model.ChallengeType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.ObjectType
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Just getting challenge with surveyQuestions part
 */
class GetChallengeSurveyQuery(val challengeId: String) : Query<GetChallengeSurveyQuery.Data> {
    // Operation document
    override fun document(): String =
        Companion.document()
    override fun rootField(): CompiledField = CompiledField.Builder(name = "data", type = ObjectType.Builder(name = "Query").build()).build()
    override fun name(): String =
        "getChallengeSurvey"

    // Operation id
    override fun id(): String =
        "7156c26a9659a621b559a72aef5d2b252e6ff57c37031f1473c933cb244b5d38"


    // Writes the operation variables
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Hands the whole operation to the adapter, which can read challengeId from it; the
        // document declares the variable as a non-null String!.
        ChallengeSurveyVariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetChallengeSurveyQuery) {
            return false
        }
        // Only challengeId is compared, so two queries for the same challenge are equal, and
        // hashCode below hashes the same single value.
        if (this.challengeId != other.challengeId) {
            return false
        }

        return true
    }

    override fun hashCode(): Int {
        return challengeId.hashCode()
    }

    override fun toString(): String = "GetChallengeSurveyQuery(challengeId=$challengeId)"

    companion object {
        /**
         * The \$ escapes keep $challengeId as literal GraphQL variable syntax instead of Kotlin
         * string interpolation.
         */
        fun document(): String =
            "query getChallengeSurvey(\$challengeId: String!) { getChallenge(id: \$challengeId) { name type tasks surveyQuestions { id question singleSelection answers { id answerText type { id name } actionTitle actionMessage recommendedTaskIds recommendedArticleId recommendedProgramId recommendedChallengeId } } } }"
    }

    data class Data(
        val getChallenge: GetChallenge?
    ) : Query.Data

    /**
     * name is the only non-null property among the nested response classes, and tasks holds
     * elements of no fixed Kotlin type.
     */
    data class GetChallenge(
        val name: String,
        val type: ChallengeType?,
        val tasks: List<Any?>?,
        val surveyQuestions: List<SurveyQuestion?>?
    )

    data class SurveyQuestion(
        val id: String?,
        val question: String?,
        val singleSelection: Boolean?,
        val answers: List<Answer?>?
    )

    /**
     * recommendedTaskIds may be null as a whole, and each of its items may also be null on its
     * own.
     */
    data class Answer(
        val id: String?,
        val answerText: String?,
        val type: Type?,
        val actionTitle: String?,
        val actionMessage: String?,
        val recommendedTaskIds: List<String?>?,
        val recommendedArticleId: String?,
        val recommendedProgramId: String?,
        val recommendedChallengeId: String?
    )

    data class Type(
        val id: String?,
        val name: String?
    )

    // Adapter for the response data
    override fun adapter(): Adapter<Data> = GetChallengeAdapter.obj()
}
