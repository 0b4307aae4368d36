package quiz

import app.onboarding.OnboardPage
import ui.shared.state.ViewState

/**
 * Onboarding pages, the journey quizzes and whether the user has answered the survey.
 */
interface OnboardingRepository {
    suspend fun getPages(): ViewState<List<OnboardPage>>

    suspend fun completeOnboarding()

    suspend fun fetchHasAnsweredSurvey(): Boolean

    suspend fun fetchQuizzes(): ViewState<List<QuizModel>>
}
