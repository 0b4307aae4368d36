/*
 * Keeps the user's profile and goals in step between a remote API and a local settings store, and
 * announces changes on an event bus. A fetched profile is mapped to a domain user, saved locally
 * with its goals, and then a Dismissed event is emitted. Each event carries this object's own
 * publisher as its source. Some paths also ask the analytics tracker to flush the user profile.
 */
package app.profile

import app.graphql.GetMyProfileQuery
import app.mapping2.toGoalPriorityInputs
import app.goal.Goal
import app.network2.RemoteApi
import app.notification.EventBus
import app.notification.createPublisher
import app.userrole.User
import analytics.AnalyticsEventTracker
import com.norvolio.wannawell.domain.model.measurementUnit.MeasurementUnit
import mapping.user.UserDtoMapper
import usersettings.UserSettingsRepository
import javax.inject.Inject

class ProfileViewModel2 @Inject constructor(
    private val profileRepository: RemoteApi,
    private val sendAnalyticEventUseCase: AnalyticsEventTracker,
    private val eventBus: EventBus,
    private val userRepository: UserSettingsRepository,
    private val logoutUserUseCase: ResetUserDataUseCase,
) {

    private val eventSource: EventBus.Publisher = createPublisher()

    /**
     * With noCache true no fetch happens and the stored goals come back as they are. Otherwise a
     * fetch is tried first, and a failed fetch is ignored, so the stored goals are still returned.
     */
    suspend fun sync(noCache: Boolean = false): List<Goal> {
        if (!noCache) {
            refreshAndSync(sync = true, syncEvents = false)
        }
        return userRepository.goals
    }

    /**
     * Fetches only when no goals are stored. If that fetch fails, the empty list is returned.
     */
    suspend fun loadIfEmpty(): List<Goal> {
        if (userRepository.goals.isEmpty()) {
            refreshAndSync(sync = true, syncEvents = false)
        }
        return userRepository.goals
    }

    /**
     * A failed fetch is returned unchanged, before any local write or analytics flush.
     */
    suspend fun refreshAndSync(sync: Boolean = true, syncEvents: Boolean = true): Result<GetMyProfileQuery.Data> {
        val result = profileRepository.fetchProfile()
        if (!result.isSuccess) {
            return result
        }
        if (sync){
            val user = UserDtoMapper.toDomainUserV1(result.getOrThrow().myProfile)
            applyProfileData(user)
        }
        if (syncEvents){
            sendAnalyticEventUseCase.flushUserProfile()
        }
        return result
    }

    suspend fun logout(){
        logoutUserUseCase.resetUserData()
    }

    suspend fun saveMeasurementUnit(value: MeasurementUnit) {
        userRepository.setMeasurementUnit(value)
        eventBus.emit(EventBus.Event.MeasurementUnitChanged(eventSource, value))
    }

    private suspend fun saveAndEmit(items: List<Goal>) {
        userRepository.goals = items
        eventBus.emit(EventBus.Event.Dismissed(eventSource))
    }

    suspend fun updateItems(items: List<Goal>, commit: Boolean): Result<Unit> {
        val result = profileRepository.updateGoals(goals = items.toGoalPriorityInputs())
        // With commit false the remote update is still sent, but local goals, events and analytics
        // stay untouched.
        if (!commit || !result.isSuccess) {
            return result
        }
        saveAndEmit(items)
        sendAnalyticEventUseCase.flushUserProfile()
        return result
    }

    suspend fun fetchProfile() {
        val result = profileRepository.fetchShortProfile()
        if (result.isSuccess) {
            applyProfileData(result.getOrThrow())
        }
    }

    /**
     * Saves the user first, then replaces the stored goals with user.goals and emits Dismissed.
     */
    private suspend fun applyProfileData(user: User) {
        userRepository.saveUser(user, updateProgressView = false)
        saveAndEmit(user.goals)
    }

    suspend fun updateName(name: String){
        userRepository.setName(name)
        sendAnalyticEventUseCase.flushUserProfile()
        eventBus.emit(EventBus.Event.UserNameChanged(eventSource, name))
    }

}
