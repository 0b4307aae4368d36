package app.profile3

import app.extensions.isNullOrEmpty
import app.media.KeyValueStore
import app.media.UserPreferences
import app.preferences.PreferencesRepository
import app.userrole.PlanType
import app.userrole.User
import app.userrole.UserProfileInformation
import app.userrole.UserRole
import com.norvolio.wannawell.domain.model.gender.Gender
import com.norvolio.wannawell.domain.model.measurementUnit.Height
import com.norvolio.wannawell.domain.model.measurementUnit.MeasurementUnit
import com.norvolio.wannawell.domain.model.measurementUnit.Weight

class UserProfileRepository(
    private val userProfileInformationHandler: PreferencesRepository,
    private val wannawellPreferences: UserPreferences,
    private val memorySource: KeyValueStore
) : UserLocalDataSource {
    override val userEmail: String
        get() = userProfileInformationHandler.userEmail
    override val userId: String
        get() = userProfileInformationHandler.userId
    /**
     * The in-memory token wins when non-empty. Otherwise the preference token is read and written
     * back to both stores through setToken.
     */
    override val token: String
        get() {
            val cachedToken = memorySource.token
            return if (cachedToken.isNullOrEmpty()) {
                userProfileInformationHandler.authToken.let { token ->
                    setToken(token)
                    token
                }
            } else {
                cachedToken!!
            }
        }
    override val isSubscribed: Boolean
        get() = userProfileInformationHandler.isOnboarded
    override val nickname: String
        get() = userProfileInformationHandler.nickname
    /**
     * Empty string when no name is stored.
     */
    override val name: String
        get() = userProfileInformationHandler.name ?: ""
    override val userProfileInformation: UserProfileInformation
        get() = userProfileInformationHandler.profile
    override val age: Int
        get() = userProfileInformationHandler.count

    override val gender: Gender
        get() = userProfileInformationHandler.gender

    override val weight: Weight
        get() = userProfileInformationHandler.weight

    override val height: Height
        get() = userProfileInformationHandler.height

    override val goal: UserRole
        get() = userProfileInformationHandler.goal

    override val dailyGoal: PlanType
        get() = userProfileInformationHandler.planType

    override val badges: List<*>
        get() = userProfileInformationHandler.miniChallenges

    override val dailyStepGoal: Int?
        get() = userProfileInformationHandler.dailyStepGoal
    override val unitSystem: MeasurementUnit
        get() = userProfileInformationHandler.measurementUnit
    override val language: String
        get() = userProfileInformationHandler.language
    override val isNotificationsEnabled: Boolean
        get() = userProfileInformationHandler.isNotificationsEnabled
    /**
     * Empty string when the profile has no email.
     */
    override val accountId: String
        get() = userProfileInformationHandler.profile.email ?: ""
    override val isPremiumUser: Boolean
        get() = userProfileInformationHandler.isPremiumUser
    /**
     * Based on the token kept in preferences, not the in-memory cache.
     */
    override val isRegistered: Boolean
        get() = userProfileInformationHandler.hasAuthToken()
    override val isDataSynced: Boolean
        get() = userProfileInformationHandler.isTutorialDone

    override fun hasCompletedOnboarding(): Boolean = userProfileInformationHandler.hasCompletedOnboarding

    override fun setPremiumPlan(premiumPlan: String) = userProfileInformationHandler.setPremiumPlan(premiumPlan)

    /**
     * Both stores are written, so the token getter sees the new value from memory.
     */
    override fun setToken(token: String) {
        memorySource.setToken(token)
        userProfileInformationHandler.setToken(token)
    }

    override fun clearUserData() = userProfileInformationHandler.incrementCount()

    override fun updateProfile(
        user: User,
        resetFlag: Boolean
    ) {
        // Invite fields are reset to empty strings on every profile update, whatever user is
        // passed.
        wannawellPreferences.setInvitedBy("")
        wannawellPreferences.setInviteCode("")
        wannawellPreferences.setInviteLink("")
        wannawellPreferences.setInviteSource("")
        userProfileInformationHandler.setUserId(user.id)
        // A null token keeps the stored one. This writes preferences only, and memorySource keeps
        // its current token, which the token getter prefers when non-empty.
        user.token?.let { userProfileInformationHandler.setToken(it) }
        userProfileInformationHandler.setProfile(user.userProfileInformation)
        userProfileInformationHandler.setBadges(user.goals)
        userProfileInformationHandler.setRole(user.role)
        userProfileInformationHandler.setPlanType(user.userType)
        // A null isNewUser leaves the stored flag unchanged.
        user.isNewUser?.let { userProfileInformationHandler.setNewUser(it) }
        // The reset-pending flag is only cleared here. With resetFlag false it is left as is.
        if (resetFlag) userProfileInformationHandler.setResetPending(false)
    }

    /**
     * Both stores are cleared, so the token getter cannot serve a cached token afterwards.
     */
    override fun clearSession() {
        userProfileInformationHandler.clearAll()
        memorySource.clear()
    }

    override fun setOnboardingComplete(complete: Boolean) = userProfileInformationHandler.setOnboardingComplete(complete)

    override fun setRemindersEnabled(enabled: Boolean) = userProfileInformationHandler.setRemindersEnabled(enabled)

    override fun setCoachingEnabled(enabled: Boolean) = userProfileInformationHandler.setCoachingEnabled(enabled)

    override fun setTimeZone(zone: String) = userProfileInformationHandler.setTimeZone(zone)

    override fun setDisplayName(name: String) = userProfileInformationHandler.setDisplayName(name)

    override fun setAvatarUrl(url: String) = userProfileInformationHandler.setAvatarUrl(url)

    override fun setDarkMode(darkMode: Boolean) = userProfileInformationHandler.setDarkMode(darkMode)

    override fun setMeasurementUnit(unit: MeasurementUnit) =
        userProfileInformationHandler.setMeasurementUnit(unit)

    override fun setBadges(badges: List<*>) = userProfileInformationHandler.setBadges(badges)

    override fun setSyncEnabled(enabled: Boolean) = userProfileInformationHandler.setSyncEnabled(enabled)
}
