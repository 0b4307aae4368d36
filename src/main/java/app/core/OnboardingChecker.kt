package app.core

import app.preferences.PreferencesRepository
import quiz.OnboardingRepository
import javax.inject.Inject

class OnboardingChecker @Inject constructor(
    private val userProfileInformationHandler: PreferencesRepository,
    private val onboardingRepository: OnboardingRepository,
) {
    suspend fun isOnboardingNeeded(): Boolean {
        val onboardingPending = userProfileInformationHandler.isOnboardingPending()
        val isSubscribed = userProfileInformationHandler.isSubscribed()
        val hasAuthToken = userProfileInformationHandler.hasAuthToken()

        // A subscribed user with a token skips onboarding even while the pending flag is set.
        if (isSubscribed && onboardingPending && hasAuthToken) {
            return false
        }

        if (onboardingPending)
            return true

        // The repository is asked only when nothing is pending, and its answer becomes the new
        // flag.
        val needed = onboardingRepository.fetchOnboardingNeeded()
        userProfileInformationHandler.setOnboardingPending(needed)
        return needed
    }
}
