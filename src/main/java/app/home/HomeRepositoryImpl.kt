/*
 * Fetches survey, program and article data through GraphQL queries run by the inherited execute
 * and maps the responses into home-screen models. loadSurvey is the main path: it works out
 * whether the challenge is a fasting one, collects countdown tasks only in that case, then builds
 * one Question per survey question. For every answer it resolves a HomeAction and the first
 * countdown task the answer recommends. Program and article recommendations issue further queries,
 * awaited one after another inside forEach. A failed nested query degrades to NoAction, while a
 * failure of the top-level query surfaces as a failed Result.
 */
package app.home

import app.challenge.AboutChallenge
import app.challenge.model.CountDownTask
import app.challenge3.TaskMapper
import app.challenge4.ChallengeDay
import app.challenge4.ChallengeState
import app.challenge4.Program
import app.content.Target
import app.content2.FAQ
import app.extensions.orEmpty
import app.extensions.orFalse
import app.graphql.GetArticleDetailQuery
import app.graphql.GetChallengeSurveyQuery
import app.graphql.GetProgramDetailQuery
import app.graphql.GetSurveyRecommendChallengeQuery
import app.model.ChallengeType
import app.network.GenderConverter
import app.network.GraphqlClient
import app.result.ItemMapper
import app.result.ResultMapper
import com.google.gson.Gson
import com.norvolio.wannawell.domain.model.challenge.program.PassiveProgramDetail
import data.repository2.SafeWebRepository
import org.json.JSONArray
import survey.model.Answer
import survey.model.HomeAction
import survey.model.Question
import survey.model.QuestionType
import survey.model.Survey

class HomeRepositoryImpl(
        webService: GraphqlClient,
        private val taskMapper: TaskMapper,
) : HomeRepository, SafeWebRepository(webService) {

    /**
     * Every missing challenge field becomes an empty string, so a null challenge3 still yields a
     * ProgramInfo with all fields empty rather than a failure.
     */
    override suspend fun loadQuestions(challengeId: String): Result<ProgramInfo> =
            execute(GetSurveyRecommendChallengeQuery(challengeId)).map {
                ProgramInfo(
                        id = it.challenge3?.id.orEmpty(),
                        name = it.challenge3?.name.orEmpty(),
                        shortDescription = it.challenge3?.shortDescription.orEmpty(),
                        banner = it.challenge3?.bannerImage.orEmpty()
                )
            }

    override suspend fun loadSurvey(challengeId: String): Result<Survey> =
            execute(GetChallengeSurveyQuery(challengeId)).map {
                // A null challenge4 compares unequal to Fasting, so such a survey is treated as
                // non-fasting and gets no countdown tasks.
                val isFastingSurvey = it.challenge4?.type == ChallengeType.Fasting
                val countDownTasks = filterTasks(isFastingSurvey, it)
                val sections = mapSections(it, countDownTasks)
                Survey(sections, isFastingSurvey)
            }

    /**
     * A null id returns NoAction without any query; a failed query, a null article or a null
     * conversion result also collapse to NoAction.
     */
    private suspend fun loadArticle(articleId: String?): HomeAction = when (articleId) {
        null -> HomeAction.NoAction
        else ->
            execute(GetArticleDetailQuery(articleId))
                    .getOrNull()
                    ?.article
                    ?.let { GenderConverter.toArticleDetail(it) }
                    ?.let(HomeAction::RecommendedArticle)
                    ?: HomeAction.NoAction
    }

    private suspend fun loadProgram(programId: String?): HomeAction = when (programId) {
        null -> HomeAction.NoAction
        else ->
            execute(GetProgramDetailQuery(programId))
                    .getOrNull()
                    ?.program
                    ?.let {
                        // Null benefits become an empty list; each non-null entry goes through
                        // ItemMapper.mapUnitItem.
                        val benefits = it.benefits?.toList()?.map(ItemMapper::mapUnitItem) ?: listOf()
                        // FAQ entries are serialized back to JSON and parsed with Gson
                        val faqs: List<FAQ> =
                                try {
                                    // Any exception while building or parsing the JSON is caught
                                    // below and gives an empty FAQ list, so bad FAQ data never
                                    // stops the program from loading.
                                    val itemListJson = JSONArray(it.faqs?.toList()).toString()
                                    val gson = Gson()
                                    // The subclassed token keeps the generic List<FAQ> type at
                                    // runtime, which a plain class literal would lose through
                                    // erasure.
                                    val type = ItemListTypeToken().type
                                    gson.fromJson(itemListJson, type)
                                } catch (e: Exception) {
                                    println("error parsing json into list, reason: ${e.message}")
                                    listOf()
                                }
                        val transId = it.id.orEmpty()
                        val transName = it.name.orEmpty()
                        val transDesc = it.description.orEmpty()
                        // A null premium flag counts as not premium; the same value feeds both
                        // Program.premium and the detail's type.
                        val transPremium = it.premium ?: false
                        val aboutChallenge =
                                AboutChallenge(
                                        challengeId = transId,
                                        title = transName,
                                        description = transDesc,
                                        null,
                                        faq = faqs,
                                        challengeType = Target.ItemTarget(transId),
                                        benefits = benefits,
                                        active = false,
                                )
                        // featured, state and includedChallengeCount are fixed values here, not
                        // taken from the query.
                        val challenge =
                                Program(
                                        id = transId,
                                        name = transName,
                                        shortDescription = it.shortDescription.orEmpty(),
                                        banner = it.image.orEmpty(),
                                        premium = transPremium,
                                        featured = false,
                                        type = Target.ItemTarget(transId),
                                        state = ChallengeState.ActiveState,
                                        includedChallengeCount = 0,
                                )
                        val program =
                                PassiveProgramDetail(
                                        summary = aboutChallenge,
                                        challenge = challenge,
                                        type = transPremium,
                                        joinStatus = ResultMapper.mapResult(it.joinStatus),
                                        hasPurchased = it.hasPurchased.orFalse()
                                )
                        HomeAction.RecommendedProgram(program)
                    }
                    ?: HomeAction.NoAction
    }

    /**
     * Type ids are matched as exact strings; a null or unrecognised id falls through to NoAction.
     * Only the program and article branches hit the network.
     */
    private suspend fun mapRecommendation(answer: GetChallengeSurveyQuery.Answer): HomeAction {
        val typeName = answer.type?.id
        return when (typeName) {
            "RecommendedProgram" -> {
                val program = loadProgram(answer.recommendedProgramId)
                program
            }
            "RecommendTask" ->
                    HomeAction.RecommendAction(answer.recommendedTaskIds?.filterNotNull() ?: listOf())
            "PopupWithAbandon" ->
                    HomeAction.PopupWithAbandon(
                            answer.actionTitle.orEmpty(),
                            answer.actionMessage.orEmpty()
                    )
            "RecommendChallenge" ->
                    HomeAction.RecommendChallenge(answer.recommendedChallengeId.orEmpty())
            "RecommendArticle" ->
                    loadArticle(answer.recommendedArticleId)
            "NoAction" -> HomeAction.NoAction
            "PopupWithNext" ->
                    HomeAction.PopupWithNext(answer.actionTitle.orEmpty(), answer.actionMessage.orEmpty())
            else -> HomeAction.NoAction
        }
    }

    /**
     * A null answer list yields no answers; otherwise the output keeps the input order, one Answer
     * per entry.
     */
    private suspend fun mapTasks(
        answers: List<GetChallengeSurveyQuery.Answer>?,
        tasks: List<CountDownTask>
    ): List<Answer> {
        if (answers == null) return emptyList()
        val result = mutableListOf<Answer>()
        answers.forEach {
            val id = it.id.orEmpty()
            val answerText = it.answerText.orEmpty()
            val homeAction = mapRecommendation(it)
            val task = findMatchingTask(it, tasks)
            result.add(Answer(id, answerText, homeAction, task = task))
        }
        return result
    }

    /**
     * The scan follows the order of tasks, not of the recommended ids: with ids ["a","b"] and
     * tasks [b, a], task b is returned. No match gives null.
     */
    private fun findMatchingTask(
        answer: GetChallengeSurveyQuery.Answer,
        tasks: List<CountDownTask>
    ): CountDownTask? = tasks.firstOrNull { isTaskOf(answer, it) }

    private fun isTaskOf(answer: GetChallengeSurveyQuery.Answer, task: CountDownTask): Boolean {
        val recommendedTaskIds = answer.recommendedTaskIds?.toList() ?: emptyList()
        return recommendedTaskIds.contains(task.id)
    }

    /**
     * Only an explicit true gives SingleChoice; false and null both give MultipleChoice.
     */
    private fun Boolean?.toFastingStatus(): QuestionType =
            if (this == true) {
                QuestionType.SingleChoice
            } else {
                QuestionType.MultipleChoice
            }

    // Countdown tasks are only offered for fasting surveys
    private fun filterTasks(
        isFastingSurvey: Boolean,
        data: GetChallengeSurveyQuery.Data
    ): List<CountDownTask> =
            (if (isFastingSurvey) {
                        val tasks = data.challenge4?.tasks?.toList()
                        // Tasks are mapped for the initial challenge day with surveyDay false;
                        // filterIsInstance below then drops every mapped task that is not a
                        // CountDownTask.
                        taskMapper.mapTasks(tasks, day = ChallengeDay.initial(), surveyDay = false)
                    } else emptyList())
                    .filterIsInstance<CountDownTask>()

    private suspend fun mapSections(
        data: GetChallengeSurveyQuery.Data,
        countDownTasks: List<CountDownTask>
    ): List<Question> {
        // A null challenge or question list yields no sections; null questions are skipped.
        val surveyQuestions = data.challenge4?.surveyQuestions?.filterNotNull() ?: return emptyList()
        val result = mutableListOf<Question>()
        surveyQuestions.forEach {
            val questionId = it.id.orEmpty()
            val text = it.question.orEmpty()
            val status = it.singleSelection.toFastingStatus()
            // Null answers are filtered out before mapping, and every question is matched against
            // the same countdown task list.
            val answers = mapTasks(it.answers?.filterNotNull(), countDownTasks)
            result.add(Question(questionId, text, status, answers))
        }
        return result
    }
}
