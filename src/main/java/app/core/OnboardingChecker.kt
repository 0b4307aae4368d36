package app.core

import app.preferences.PreferencesRepository
import quiz.OnboardingRepository
import javax.inject.Inject

class OnboardingChecker @Inject constructor(
    private val userProfileInformationHandler: PreferencesRepository,
    private val onboardingRepository: OnboardingRepository,
) {
    suspend fun hasAnsweredQuiz(): Boolean {
        val quizAnswered = userProfileInformationHandler.isQuizAnswered()
        val isSubscribed = userProfileInformationHandler.isSubscribed()
        val hasAuthToken = userProfileInformationHandler.hasAuthToken()

        // A subscribed user with a token counts as not having answered even while the flag is set.
        if (isSubscribed && quizAnswered && hasAuthToken) {
            return false
        }

        if (quizAnswered)
            return true

        // The repository is asked only when the flag is not set, and its answer becomes the new
        // flag.
        val answered = onboardingRepository.fetchHasAnsweredSurvey()
        userProfileInformationHandler.setQuizAnswered(answered)
        return answered
    }
}
