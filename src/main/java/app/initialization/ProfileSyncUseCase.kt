/*
 * Updates the user's language on the server. Only when that succeeds does it store the language
 * locally and flush the analytics user profile.
 */
package app.initialization

import analytics.AnalyticsEventTracker
import app.media.UserAccount
import app.network2.RemoteApi
import model.types.Language
import javax.inject.Inject

class ProfileSyncUseCase @Inject constructor(
    private val profileRepository: RemoteApi,
    private val appLocalDataSource: UserAccount,
    private val sendAnalyticEventUseCase: AnalyticsEventTracker
) {
    suspend operator fun invoke(language: Language?): Result<Language?> {
        val result = profileRepository.updateLanguage(language)
        if (result.isSuccess) {
            appLocalDataSource.setAccount(language)
            sendAnalyticEventUseCase.flushUserProfile()
        }
        // On success, the result carries the requested language, which may be null. On failure,
        // the original error is returned unchanged.
        return result.map {
            language
        }
    }
}
