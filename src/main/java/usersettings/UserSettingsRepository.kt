/*
 * Gives callers one injected, single-instance access point to user settings and profile values.
 * Nearly every member reads or writes a UserLocalDataSource property directly, with no caching or
 * checks in between, so a getter reflects the store at the moment of the call. The goals property
 * goes through the store both ways, and goalNames derives from it.
 */
package usersettings

import app.network2.RemoteApi
import app.profile3.UserLocalDataSource
import app.userrole.User
import app.userrole.UserRole
import app.userrole.UserRole2
import com.norvolio.wannawell.domain.model.measurementUnit.MeasurementUnit
import app.goal.Goal
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Mostly pass-through to the local store. Only isTokenValid reaches the remote API.
 */
@Singleton
class UserSettingsRepository @Inject constructor(
    private val profileRepository: RemoteApi,
    private val userLocalDataSource: UserLocalDataSource
) {
    
    /**
     * Makes a remote call on every invocation, with nothing cached. Returns true exactly when
     * isTokenInvalid returns false.
     */
    suspend fun isTokenValid(): Boolean {
        // Because this is a suspend function, it can only run inside a coroutine or another
        // suspend function.
        return !profileRepository.isTokenInvalid()
    }
    
    fun saveUser(user: User, updateProgressView: Boolean) {
        // The updateProgressView flag is passed on unchanged, and its effect lies in the store.
        userLocalDataSource.storeUser(user, updateProgressView)
    }
    
    fun getAuthToken(): String = userLocalDataSource.authToken
    fun getSubscription(): UserRole2 = userLocalDataSource.subscription
    fun getUserRole(): UserRole = userLocalDataSource.plan
    /**
     * This is a custom getter with no backing field, so each read queries the store again.
     */
    val isProfileComplete: Boolean get() = userLocalDataSource.isProfileComplete
    
    fun setName(name: String) = userLocalDataSource.setName(name)
    
    fun getDisplayName(): String = userLocalDataSource.displayName
    
    fun isSubscriptionActive(): Boolean = getSubscription().isGuest()
    
    fun getStreakCount(): Int = userLocalDataSource.streakCount
    
    fun setActivePlan(activePlan: String) = userLocalDataSource.setActivePlan(activePlan)
    
    fun getIsNotificationsEnabled(): Boolean = userLocalDataSource.isNotificationsEnabled
    fun setRemindersEnabled(enabled: Boolean) = userLocalDataSource.setRemindersEnabled(enabled)
    fun isReminderEnabled(): Boolean = userLocalDataSource.isReminderEnabled
    
    fun isFastingEnabled(): Boolean = userLocalDataSource.isFastingEnabled
    
    fun getIsPremium(): Boolean = userLocalDataSource.isPremium
    
    fun getMeasurementUnit(): MeasurementUnit = userLocalDataSource.measurementUnit
    /**
     * This setter is separate from setMetricUnits, and nothing here keeps the two in step.
     */
    fun setMeasurementUnit(measurementUnit: MeasurementUnit) = userLocalDataSource.setMeasurementUnit(measurementUnit)
    fun setEmailEnabled(v: Boolean) = userLocalDataSource.setEmailEnabled(v)
    fun setPushEnabled(v: Boolean) = userLocalDataSource.setPushEnabled(v)
    
    fun setOnboardingComplete(v: Boolean) = userLocalDataSource.setOnboardingComplete(v)
    /**
     * Recomputed from goals on each access. For example, two stored goals give two names in
     * stored order, and no goals give an empty list.
     */
    val goalNames: List<String> get() = goals.map { it.name }
    fun setMetricUnits(v: Boolean) = userLocalDataSource.setMetricUnits(v)
    fun getUserEmail(): String = userLocalDataSource.userEmail
    
    /**
     * No check for a blank id is made here before storing.
     */
    fun setDeviceId(deviceId: String) {
        userLocalDataSource.setDeviceId(deviceId)
    }
    
    fun getDeviceId(): String = userLocalDataSource.deviceId
    
    fun getLanguage(): String = userLocalDataSource.userId
    fun hasSeenTutorial(): Boolean = userLocalDataSource.hasSeenTutorial
    
    // Reads the stored value and writes it back.
    fun migrateLegacyValue() {
        val oldValue = userLocalDataSource.legacyValue
        userLocalDataSource.setLegacyValue(oldValue)
    }
    
    /**
     * Reads the same store property as isProfileComplete, so both give one answer unless the store
     * changes between reads.
     */
    fun getIsSetupComplete(): Boolean = userLocalDataSource.isProfileComplete

    
    /**
     * Assigning hands the whole new list to setGoals; the returned List type offers no mutating
     * methods, so changes are made through a new assignment.
     */
    var goals: List<Goal>
        get() = userLocalDataSource.goals
        set(value) = userLocalDataSource.setGoals(value)
}
