/*
 * Runs the app's startup sequence as one suspend call. It first fetches the push token, sets the
 * language, the build version and device details in the shared AppState, stores any deeplink,
 * configures purchases and migrates a settings value. Next it logs out a user whose token is
 * invalid, and returns early unless fasting is enabled. Otherwise it refreshes premium state under
 * a 3-second limit, then the profile, suggested challenges, challenge progress and notes. Each
 * step is awaited in turn, so one slow refresh delays all the ones after it.
 */
package app.initialization

import android.os.Build
import android.util.Log
import app.challenge.overview.ChallengeOverviewLoader
import app.common.AppState
import app.extensions.isNotEmpty
import app.notes.NoteController
import app.profile.ProfileViewModel2
import app.profile.UserPremiumUseCase
import challenges.ChallengeSync
import com.norvolio.wannawell.domain.model.DeviceInformation
import data.repository2.DataRepository
import kotlinx.coroutines.withTimeoutOrNull
import usersettings.UserSettingsRepository
import java.util.UUID
import javax.inject.Inject

class AppInitializer @Inject constructor(
    private val appRepository: DataRepository,
    private val userRepository: UserSettingsRepository,
    private val userProfileUseCase: ProfileViewModel2,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val getFcmIdUseCase: PushTokenSync,
    private val getSuggestedChallengesUseCase: ChallengeOverviewLoader,
    private val challengeProgressUseCase: ChallengeSync,
    private val noteUseCase: NoteController,
) {
    /**
     * A non-null [deeplink] is saved for the main screen to open.
     */
    suspend fun initializeApp(deeplink: String?) {
        // The token is only logged here, but this call still completes before any other startup
        // step runs.
        val fcmId = getFcmIdUseCase()
        Log.e("AppConfigurationUseCase", "initializeApp: fcmId $fcmId")
        initLanguage()
        logAppVersion()
        registerDevice()
        deeplink?.let { appRepository.saveDeeplink(it) }
        clearPremium()
        userRepository.migrateLegacyValue()

        // The logout runs before the fasting check, so an invalid token is handled even when the
        // method returns early.
        if (!userRepository.isTokenValid()) {
            userProfileUseCase.logout()
        }

        // When fasting is disabled, premium, profile, challenges and notes are not refreshed on
        // this start.
        if (!userRepository.isFastingEnabled()) {
            return
        }

        // If the premium check takes longer than 3000 ms, it is cancelled and startup moves on to
        // the profile refresh without retrying.
        withTimeoutOrNull(3000) {
            applyPremium("release")
        }

        refreshUserProfile()
        getSuggestedChallengesUseCase.refresh()
        challengeProgressUseCase.refreshChallenges()
        noteUseCase.syncNotes()
    }

    companion object

    private suspend fun applyPremium(buildType: String) {
        userPremiumUseCase.checkAndUpdatePremiumState(buildType)
    }

    private fun clearPremium() {
        userPremiumUseCase.configurePurchases()
    }

    /**
     * Produces a new random UUID string on every call, so it must only run when no ID is stored.
     */
    private fun generateDeviceId() = UUID.randomUUID().toString()

    private fun logAppVersion() {
        AppState.setBuildVersionOfTheApp("1.8.3.10")
    }

    /**
     * Reuses a stored non-empty ID; otherwise it generates one and saves it, so later starts
     * report the same ID. Both branches publish the same fields, with SDK_INT as text, for example
     * 34 becomes "34".
     */
    private fun registerDevice() {
        val storedDeviceId = userRepository.getDeviceId()
        if (storedDeviceId.isNotEmpty()) {
            val brand = Build.BRAND
            val model = Build.MODEL
            val sdkVersion = Build.VERSION.SDK_INT.toString()
            AppState.setDeviceInformation(
                DeviceInformation(
                    id = storedDeviceId,
                    brand = brand,
                    model = model,
                    operatingSystem = "Android",
                    operatingSystemVersion = sdkVersion
                )
            )
            Log.d("AppConfigurationUseCase", "getCurrentDeviceId: DeviceID $storedDeviceId")
        } else {
            val deviceId = generateDeviceId()
            userRepository.setDeviceId(deviceId)
            val brand = Build.BRAND
            val model = Build.MODEL
            val sdkVersion = Build.VERSION.SDK_INT.toString()
            AppState.setDeviceInformation(
                DeviceInformation(
                    id = deviceId,
                    brand = brand,
                    model = model,
                    operatingSystem = "Android",
                    operatingSystemVersion = sdkVersion
                )
            )
            Log.e("AppConfigurationUseCase", "getCurrentDeviceId: Device new Id $deviceId")
        }
    }

    private fun initLanguage() {
        appRepository.initLanguage()
    }

    private suspend fun refreshUserProfile() {
        userProfileUseCase.fetchProfile()
    }
}
