package app.core

import app.flow.SuspendStateSource
import app.preferences.PreferencesRepository

/**
 * Resolves the adult status kept in the user profile and stores the user's answer.
 */
class AdultStatusUpdater @javax.inject.Inject constructor(
    private val userProfileInformationHandler: PreferencesRepository,
    private val childWarningRepository: SuspendStateSource
) {

    /**
     * A stored Adult or NotAdult wins. Otherwise the warning state decides, and its answer is
     * written back to the profile.
     */
    suspend fun resolveAdultStatus(): AdultStatus {
        // Get the user profile state, return when Adult or NotAdult
        var result = userProfileInformationHandler.getChildUserWarningState()
        if (!result.isUnknown)
            return result
        // Check the warning state, true means Adult
        result = if (childWarningRepository.loadState() == true) AdultStatus.Adult else AdultStatus.NotKnown
        // And update the profile state
        userProfileInformationHandler.setChildUserWarningState(result)
        return result
    }

    suspend fun markAdult() {
        userProfileInformationHandler.setChildUserWarningState(AdultStatus.Adult)
        // Both answers enable the warning state after the profile is written.
        childWarningRepository.updateEnabled(true)
    }

    suspend fun markNotAdult() {
        userProfileInformationHandler.setChildUserWarningState(AdultStatus.NotAdult)
        childWarningRepository.updateEnabled(true)
    }
}

private fun PreferencesRepository.getChildUserWarningState() = adultStatus

private fun PreferencesRepository.setChildUserWarningState(status: AdultStatus) {
    adultStatus = status
}

