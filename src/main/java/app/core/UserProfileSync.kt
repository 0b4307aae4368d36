/*
 * Sends a pending profile to the server. syncProfile reads the pending profile from the
 * preferences repository. pushProfile calls flushPendingSync and then submits the profile's quiz
 * data. uploadUserIds then sends one priority entry for each of the profile's goals, in that
 * order.
 */
package app.core

import app.goal.Goal2
import app.model.UserGoalPriorityInput
import app.network3.AuthenticationRepository
import app.preferences.PreferencesRepository
import app.profile.ProfileUpdate

class UserProfileSync(
    private val userProfileInformationHandler: PreferencesRepository,
    private val authenticationRepository: AuthenticationRepository
) {

    private suspend fun uploadUserIds(userId: String, goals: List<Goal2>) {
        // Every goal gets the same priority of 50. An empty goal list gives an empty payload,
        // which is still uploaded.
        val payload = goals.map { goal ->
            UserGoalPriorityInput(
                goalId = goal.goal.id,
                priority = 50
            )
        }
        authenticationRepository.uploadGoalPriorities(userId, payload)
    }

    private suspend fun pushProfile(profile: ProfileUpdate) {
        userProfileInformationHandler.flushPendingSync()
        authenticationRepository.submitOnboardQuiz(profile.data)
    }

    // Nothing is uploaded when no profile is waiting to be synced.
    suspend fun syncProfile() {
        val profile = userProfileInformationHandler.pendingSync ?: return
        pushProfile(profile)
        // Runs only after pushProfile returns, so an exception thrown there skips the goal upload.
        uploadUserIds(profile.userId, profile.goals)
    }

}
