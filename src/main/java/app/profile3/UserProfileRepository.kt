/*
 * Keeps the signed-in user's token, profile, plan and settings on the device. Every read goes to
 * the PreferencesRepository except the token, which is served first from the in-memory
 * KeyValueStore. Token writes and clear touch both stores together, so they never disagree.
 * storeUser blanks the invite and UTM values, then writes id, token, profile, role and the
 * new-user flag in that order.
 */
package app.profile3

import app.extensions.isNullOrEmpty
import app.goal.Goal
import app.media.KeyValueStore
import app.media.UserPreferences
import app.preferences.PreferencesRepository
import app.userrole.User
import app.userrole.UserProfileInformation
import app.userrole.UserRole
import app.userrole.UserRole2
import com.norvolio.wannawell.domain.model.measurementUnit.MeasurementUnit
import model.types.Language

/**
 * The signed-in user as kept on the device: token, profile, plan and settings.
 */
interface UserLocalDataSource {
    val authToken: String
    fun storeToken(token: String)
    fun storeUser(user: User, remember: Boolean)
    val userId: String
    val userEmail: String
    val displayName: String
    fun setName(name: String)
    var userProfilePhoto: String?

    val subscription: UserRole2
    val plan: UserRole
    fun setActivePlan(activePlan: String)
    val isPremium: Boolean
    val isReminderEnabled: Boolean
    fun setOnboardingComplete(complete: Boolean)
    val isProfileComplete: Boolean
    val isFastingEnabled: Boolean
    val hasSeenTutorial: Boolean

    val measurementUnit: MeasurementUnit
    fun setMeasurementUnit(unit: MeasurementUnit)
    fun setMetricUnits(metric: Boolean)
    val isNotificationsEnabled: Boolean
    fun setRemindersEnabled(enabled: Boolean)
    fun setEmailEnabled(enabled: Boolean)
    fun setPushEnabled(enabled: Boolean)
    val streakCount: Int
    val goals: List<Goal>
    fun setGoals(goals: List<Goal>)
    val deviceId: String
    fun setDeviceId(deviceId: String)
    /**
     * Backed by the preferences' language field, which setLegacyValue writes.
     */
    val legacyValue: Language?
    fun setLegacyValue(value: Language?)

    /** Counts one more completed challenge or task. */
    fun refresh()

    /** Forgets the user: preferences and the in-memory store. */
    fun clear()

    /** The stored profile: name, e-mail, photo, gender, birth year, height, weight and unit. */
    fun getProfileInformation(): UserProfileInformation
}

/**
 * The first dependency backs nearly every member. memorySource holds only the token, and
 * wannawellPreferences is written only by storeUser.
 */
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
     * back to both stores through storeToken.
     */
    override val authToken: String
        get() {
            val cachedToken = memorySource.token
            // An empty or missing in-memory token falls back to the preferences and copies that
            // value into memory. For example, memory holds nothing and the preferences hold "abc":
            // "abc" is stored in both and returned, so the next read comes from memory. If both
            // are empty, the empty value is stored in both and every read falls back again.
            return if (cachedToken.isNullOrEmpty()) {
                userProfileInformationHandler.authToken.let { token ->
                    storeToken(token)
                    token
                }
            } else {
                cachedToken!!
            }
        }
    override val isProfileComplete: Boolean
        get() = userProfileInformationHandler.isOnboarded
    override val displayName: String
        get() = userProfileInformationHandler.userName
    override val streakCount: Int
        get() = userProfileInformationHandler.count

    /**
     * The role lives in the preferences' goal field, the same one storeUser fills from user.role.
     */
    override val plan: UserRole
        get() = userProfileInformationHandler.goal

    /**
     * Read from planType, which setActivePlan fills through UserRole2.fromValue.
     */
    override val subscription: UserRole2
        get() = userProfileInformationHandler.planType

    /**
     * Backed by miniChallenges, the same field setGoals writes.
     */
    override val goals: List<Goal>
        get() = userProfileInformationHandler.miniChallenges

    override val measurementUnit: MeasurementUnit
        get() = userProfileInformationHandler.measurementUnit
    override val legacyValue: Language?
        get() = userProfileInformationHandler.language
    override val isNotificationsEnabled: Boolean
        get() = userProfileInformationHandler.isNotificationEnabled
    /**
     * isPremium and isReminderEnabled both read isTutorialDone, which setOnboardingComplete
     * writes, so all three change together.
     */
    override val isPremium: Boolean
        get() = userProfileInformationHandler.isTutorialDone
    override val isFastingEnabled: Boolean
        get() = userProfileInformationHandler.hasAuthToken()
    override val isReminderEnabled: Boolean
        get() = userProfileInformationHandler.isTutorialDone

    override val hasSeenTutorial: Boolean
        get() = userProfileInformationHandler.isHasSeenOnboarding()

    override fun setActivePlan(activePlan: String) {
        // The string goes through UserRole2.fromValue before it is stored. What an unrecognised
        // string turns into is decided there.
        userProfileInformationHandler.planType = UserRole2.fromValue(activePlan)
    }

    /**
     * Both stores must change together. Otherwise authToken would keep returning the old in-memory
     * token.
     */
    override fun storeToken(token: String) {
        memorySource.setToken(token)
        userProfileInformationHandler.authToken = token
    }

    /**
     * Increments the preferences counter that streakCount reads.
     */
    override fun refresh() = userProfileInformationHandler.incrementCount()

    override fun getProfileInformation(): UserProfileInformation = userProfileInformationHandler.getProfile()

    override fun storeUser(
        user: User,
        resetFlag: Boolean
    ) {
        // The invite and UTM values are blanked before the new user is written, so none left from
        // an earlier sign-in stays next to this user.
        wannawellPreferences.setInvitedBy("")
        wannawellPreferences.setUtmCampaign("")
        wannawellPreferences.setUtmValue("")
        wannawellPreferences.setUtmSource("")
        userProfileInformationHandler.userId = user.id
        // A null token keeps the stored one. A new token is written to both stores, so the token
        // getter does not serve the previous one from memory.
        user.token?.let { storeToken(it) }
        userProfileInformationHandler.setProfile(user.userProfileInformation)
        userProfileInformationHandler.goal = user.role
        // A null isNewUser leaves the stored flag as it was.
        user.isNewUser?.let { userProfileInformationHandler.isNewUser = it }
    }

    /**
     * Both stores are cleared. Clearing only the preferences would let authToken keep serving the
     * in-memory token.
     */
    override fun clear() {
        userProfileInformationHandler.clearAll()
        memorySource.clearToken()
    }

    override fun setOnboardingComplete(complete: Boolean) {
        userProfileInformationHandler.isTutorialDone = complete
    }

    /**
     * Reminders map to the preferences' feature flag and e-mail to its account flag.
     */
    override fun setRemindersEnabled(enabled: Boolean) = userProfileInformationHandler.setFeatureFlag(enabled)

    override fun setEmailEnabled(enabled: Boolean) = userProfileInformationHandler.setAccountFlag(enabled)

    override fun setName(name: String) {
        userProfileInformationHandler.userName = name
    }

    override var userProfilePhoto: String?
        get() = userProfileInformationHandler.profilePhotoUrl
        set(value) {
            userProfileInformationHandler.profilePhotoUrl = value
        }

    /**
     * Writes isNotificationEnabled, the field that isNotificationsEnabled reads.
     */
    override fun setPushEnabled(enabled: Boolean) {
        userProfileInformationHandler.isNotificationEnabled = enabled
    }

    override fun setMeasurementUnit(unit: MeasurementUnit) {
        userProfileInformationHandler.measurementUnit = unit
    }

    override fun setMetricUnits(metric: Boolean) {
        // true stores Metric and false stores Imperial, in the same field that setMeasurementUnit
        // writes directly.
        userProfileInformationHandler.measurementUnit = if (metric) MeasurementUnit.Metric else MeasurementUnit.Imperial
    }

    override fun setGoals(goals: List<Goal>) {
        userProfileInformationHandler.miniChallenges = goals
    }

    override val deviceId: String
        get() = userProfileInformationHandler.deviceId

    override fun setDeviceId(deviceId: String) {
        userProfileInformationHandler.deviceId = deviceId
    }

    /**
     * A null language is handed to the preferences unchanged.
     */
    override fun setLegacyValue(value: Language?) {
        userProfileInformationHandler.language = value
    }
}
