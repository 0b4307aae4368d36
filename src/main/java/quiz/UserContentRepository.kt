/*
 * Loads onboarding pages, the survey-answered flag and journey quizzes over GraphQL, and records
 * onboarding completion in preferences. Queries go through executeSafeQuery. wrapResult turns page
 * and quiz results into ViewState, while the survey flag collapses to a plain Boolean.
 */
package quiz

import app.extensions.isNotEmptyCollection
import app.extensions.orEmptyList
import app.extensions.orFalse
import app.graphql.GetHasAnsweredSurveyQuery
import app.graphql.GetJourneyQuizQuery
import app.graphql.GetOnboardListQuery
import app.network.GraphqlClient
import app.onboarding.OnboardPage
import app.onboarding.wrapResult
import app.preferences.PreferencesRepository
import data.repository2.SafeWebRepository
import ui.shared.state.ViewState

class UserContentRepository(
    webService: GraphqlClient,
    userProfileInformationHandler: PreferencesRepository,
) : SafeWebRepository(webService), OnboardingRepository {

    private val profileHandler = userProfileInformationHandler

    /**
     * Only image and video have their own kinds; null or any other question type is shown as text.
     */
    private fun mapContentKind(type: app.model.QuestionType?) = when (type) {
        app.model.QuestionType.image -> QuizQuestionModel.QuizQuestionType.Image
        app.model.QuestionType.video -> QuizQuestionModel.QuizQuestionType.Video
        else -> QuizQuestionModel.QuizQuestionType.Text
    }

    override suspend fun getPages(): ViewState<List<OnboardPage>> {
        // A null list becomes empty, and a missing English name falls back to the plain name.
        return executeSafeQuery(GetOnboardListQuery()).map { response ->
            response.onboardList.orEmptyList().map { dto ->
                OnboardPage(
                    id = dto.id,
                    name = dto.name.orEmpty(),
                    nameEn = dto.enName ?: dto.name.orEmpty(),
                    image = dto.image.orEmpty(),
                    description = dto.description.orEmpty()
                )
            }
        }.wrapResult()
    }

    /**
     * Only marks the onboarding as seen; nothing is refetched here.
     */
    override suspend fun completeOnboarding() {
        profileHandler.setOnboardingSeen(true)
    }

    override suspend fun fetchHasAnsweredSurvey(): Boolean {
        // A failed request and a null flag both read as false, so callers cannot tell an error
        // from an unanswered survey.
        return executeSafeQuery(GetHasAnsweredSurveyQuery()).map { response ->
            response.myProfile.hasAnsweredSurvey.orFalse()
        }.getOrDefault(false)
    }

    override suspend fun fetchQuizzes(): ViewState<List<QuizModel>> {
        // Each survey becomes a QuizModel only if it has a question, and it is kept only when
        // isNotEmptyCollection accepts its answer list. Null answer entries turn into tags with an
        // empty id and text. When order is null, the index is the position in the raw list,
        // counted before filtering. For example, with surveys A, B (no question) and C and no
        // orders, C keeps index 2.
        return executeSafeQuery(GetJourneyQuizQuery()).map { response ->
            response.onboardSurveys.orEmptyList().mapIndexed { index, dto ->
                // Surveys without a question are dropped below
                dto.question?.let { q ->
                    QuizQuestionModel(
                        id = q.id.orEmpty(),
                        title = q.questionText.orEmpty(),
                        type = mapContentKind(q.type),
                        media = q.media,
                        answers = (q.answers ?: emptyList()).map { a ->
                            ContentTag(a?.answerId.orEmpty(), a?.answerText.orEmpty())
                        },
                        isMultiSelection = q.isMultiSelect
                    )
                }?.let { question ->
                    QuizModel(
                        id = dto.id.orEmpty(),
                        title = dto.title.orEmpty(),
                        hexColor = dto.backgroundColor.orEmpty(),
                        imageUrl = dto.backgroundImage.orEmpty(),
                        question = question,
                        index = dto.order ?: index
                    )
                }
            }
                .filterNotNull()
                .filter { it.question.answers.isNotEmptyCollection() }
        }.wrapResult()
    }
}
