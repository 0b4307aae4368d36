package app.graphql

import app.graphql.adapter.ChallengeSurveyVariablesAdapter
import app.graphql.adapter.GetChallengeAdapter
import app.model.ChallengeType
import l2.b_2
import l2.d_2
import l2.e0_2
import l2.k_2
import l2.z_2
import p2.g_2

/**
 * Just getting challenge with surveyQuestions part
 */
class GetChallengeSurveyQuery(val challengeId: String) : e0_2<GetChallengeSurveyQuery.Data> {
    // Operation document
    override fun d(): String =
        document()
    override fun name(): String =
        "getChallengeSurvey"

    // Operation id
    override fun c(): String =
        "7156c26a9659a621b559a72aef5d2b252e6ff57c37031f1473c933cb244b5d38"


    // Writes the operation variables
    override fun a(writer: g_2, customScalarAdapters: k_2) {
        ChallengeSurveyVariablesAdapter.write(writer, customScalarAdapters, this)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is GetChallengeSurveyQuery) {
            return false
        }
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
        fun document(): String =
            "query getChallengeSurvey(\$challengeId: String!) { getChallenge(id: \$challengeId) { name type tasks surveyQuestions { id question singleSelection answers { id answerText type { id name } actionTitle actionMessage recommendedTaskIds recommendedArticleId recommendedProgramId recommendedChallengeId } } } }"
    }

    data class Data(
        val getChallenge: GetChallenge?
    ) : z_2.a_2

    data class GetChallenge(
        val name: String,
        val type: ChallengeType?,
        val tasks: List<String?>?,
        val surveyQuestions: List<SurveyQuestion?>?
    )

    data class SurveyQuestion(
        val id: String?,
        val question: String?,
        val singleSelection: Boolean?,
        val answers: List<Answer?>?
    )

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
    override fun b(): b_2<Data> = d_2.d(GetChallengeAdapter)
}
