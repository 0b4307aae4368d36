/*
 * Holds the main screen's state for an unread-notification-count query and forwards screen actions
 * to injected repositories and use cases, each on viewModelScope. Event-bus events for selected
 * tasks and corporates are turned into UiEvents on a navigation channel, and the screen's button
 * actions become NotificationEvents. fetchCharacters drives the LiveData through Loading, then a
 * result or an Error. loadInitialData and onNotificationReceived queue refresh triggers.
 * onHealthItemsChanged must run before isHealthSyncEnabled can return true.
 */
package com.norvolio.wannawell

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import badge.events.BadgeAwarder
import challenges.ChallengeSync
import com.apollographql.apollo3.exception.ApolloException
import app.notification.EventBus
import com.norvolio.wannawell.domain.model.corporate.Corporate
import app.challenge2.BadgeEarnCoordinator
import app.content.Target
import app.content.Tier
import corporate.CorporateUseCase
import data.repository2.DataRepository
import app.remote.HomepageRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.network2.RemoteApi
import app.onboarding.wrapResult
import ui.shared.state.ViewState
import app.challenge.sync2.ChallengeSync as TaskCompleteUseCase
import kotlinx.coroutines.flow.receiveAsFlow
import usersettings.UserSettingsRepository
import java.util.TimeZone
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import app.ui2.HealthTrackedTask
import domain.completion.CompletionModel
import kotlinx.coroutines.flow.Flow


@HiltViewModel
class MainViewModel @Inject constructor(
    private val repository: HomepageRepository,
    private val profileRepository: RemoteApi,
    private val challengeProgressUseCase: ChallengeSync,
    private val corporateUseCase: CorporateUseCase,
    private val appRepository: DataRepository,
    private val getCompletedChallengesUseCase: BadgeEarnCoordinator,
    private val badgeEarnUseCase: BadgeAwarder,
    private val eventBus: EventBus,
    private val taskCompleteUseCase: TaskCompleteUseCase,
    private val userRepository: UserSettingsRepository,
) : ViewModel() {

    /**
     * Lazy, so the LiveData is made on first use through requireState. It has no initial value, so
     * observers get nothing until fetchCharacters sets Loading.
     */
    private val stateLiveData by lazy { MutableLiveData<ViewState<GetUnreadNotificationCountQuery.Data>>() }
    /**
     * A default Channel has no buffer: send suspends until the screen collects. receiveAsFlow
     * hands each event to exactly one collector and does not replay it.
     */
    private val mutableEvents = Channel<NotificationEvent>()
    private val events = mutableEvents.receiveAsFlow()

    private val mutableNavigation = Channel<UiEvent>()
    private val navigation = mutableNavigation.receiveAsFlow()

    /**
     * Fetched once at construction and shared by getCompletedChallenges and completions, so both
     * return the same object.
     */
    private val completedChallenges = getCompletedChallengesUseCase.getBadges()

    init {
        viewModelScope.launch {
            // The cast after the filter cannot fail. showCongratulations launches its own
            // coroutine, so this collector moves on to the next event without waiting for the
            // screen to take the event.
            eventBus.getEvents()
                .filter { it is EventBus.Event.TaskSelected }
                .map { it as EventBus.Event.TaskSelected }
                .collect { showCongratulations(it.challengeName, it.taskName) }
        }

        viewModelScope.launch {
            eventBus.getEvents()
                .filter { it is EventBus.Event.CorporateSelected }
                .map { it as EventBus.Event.CorporateSelected }
                .collectLatest {
                    mutableNavigation.send(UiEvent.UserJoinedCorporate(it.corporate))
                }
        }

        viewModelScope.launch {
            // Runs once for each ViewModel instance, alongside the two collectors above.
            getCompletedChallengesUseCase.awardBadges()
        }
    }

    /**
     * These three checks differ only in the second argument: Tier.Mini, an ItemTarget, or a
     * GroupTarget built from the same id.
     */
    fun isValsaRioCompleted(valsaRioId: String) =
        challengeProgressUseCase.isChallengeAvailable(valsaRioId, Tier.Mini)

    fun isProgramCompleted(programId: String) =
        challengeProgressUseCase.isChallengeAvailable(programId, Target.ItemTarget(programId))

    fun isSerialActive(serialId: String) =
        challengeProgressUseCase.isChallengeAvailable(serialId, Target.GroupTarget(serialId))

    fun hasCompletedOnboarding() = userRepository.isSubscriptionActive()

    fun onPrimaryActionClicked() {
        viewModelScope.launch { mutableEvents.send(NotificationEvent.NewNotificationArrived) }
    }

    fun onSecondaryActionClicked() {
        viewModelScope.launch { mutableEvents.send(NotificationEvent.NotificationsHaveBeenSeen) }
    }

    /**
     * Returns the Job, so a caller can cancel or join the fetch.
     */
    fun fetchCharacters() =
        viewModelScope.launch {
            // Setting Loading first lets the screen show progress. viewModelScope runs on the main
            // thread, where setValue is allowed.
            requireState().setValue(ViewState.Loading())
            try {
                val characters = repository.loadConfig()
                requireState().setValue(characters.wrapResult())
            } catch (exception: ApolloException) {
                Log.d("ApolloException", "Failure", exception)
                requireState().setValue(ViewState.Error("Error fetching characters"))
            }
        }

    fun updateTimeZone() {
        viewModelScope.launch {
            // The default zone's id, such as "Europe/Berlin", is sent as a plain string.
            val timeZone = TimeZone.getDefault().id.toString()
            profileRepository.updateTimezone(timeZone)
        }
    }

    fun markIntroSeen() {
        userRepository.setPushEnabled(true)
    }

    fun earnBadge(id: String) {
        viewModelScope.launch {
            badgeEarnUseCase.recordBadge(id)
        }
    }

    fun inviteUser(inviterId: String) {
        viewModelScope.launch {
            // onSuccess and onFailure are inline, so the suspending send can be called inside
            // their lambdas.
            profileRepository.sendInvitation(inviterId).onSuccess {
                mutableNavigation.send(UiEvent.UserInvitedByChanged)
            }.onFailure {
                mutableNavigation.send(UiEvent.UserInviteFailed(it))
            }
        }
    }

    /**
     * The count must match exactly. A streak of 30 gives true, and 31 gives false.
     */
    fun isStreakMilestone() = listOf(5, 30, 100).contains(userRepository.getStreakCount())

    fun showCongratulations(parentChallengeName: String, taskName: String) {
        viewModelScope.launch {
            // The order of the arguments is swapped here to match the constructor of
            // ShowCongratulations, which takes the task name first.
            mutableNavigation.send(UiEvent.ShowCongratulations(taskName, parentChallengeName))
        }
    }

    fun showFeedbackForm(taskOwnerName: String) {
        viewModelScope.launch {
            mutableNavigation.send(UiEvent.ShowFeedbackForm(taskOwnerName))
        }
    }

    suspend fun loadAllChallengeIds() = challengeProgressUseCase.getAllChallengeIds()

    fun completeTasks(majorTasks: List<HealthTrackedTask>, minorTasks: List<HealthTrackedTask>) {
        viewModelScope.launch {
            taskCompleteUseCase.syncChallengeLists(majorTasks, minorTasks)
        }
    }

    fun getCompletedChallenges() = completedChallenges

    suspend fun selectCorporate(corporateId: String) =
        corporateUseCase.selectCorporate(corporateId)

    fun getDeeplink() = appRepository.getDeeplink()

    fun getNavigation() = navigation

    /**
     * Exposes the mutable LiveData as read-only LiveData.
     */
    fun getState(): LiveData<ViewState<GetUnreadNotificationCountQuery.Data>> = requireState()

    fun getEvents() = events

    private fun requireState() = stateLiveData

    fun isPremium() = userRepository.getIsPremium()

    fun isChallengeCompleted(challengeId: String, type: Tier) =
        challengeProgressUseCase.isChallengeAvailable(challengeId, type)

    /**
     * Buffered, so the Initial trigger sent from loadInitialData waits until the screen collects.
     */
    private val mutableRefreshTriggers = Channel<RefreshTrigger>(Channel.UNLIMITED)
    /**
     * With an unlimited buffer, the trySend calls below never fail for lack of room. This lets
     * functions that do not suspend queue triggers.
     */
    val refreshTriggers = mutableRefreshTriggers.receiveAsFlow()

    /**
     * Challenge completions to celebrate; null while there is none.
     */
    val completions: Flow<CompletionModel?> = completedChallenges

    /**
     * The unread notification count and avatar, as getState.
     */
    @get:JvmName("stateLiveData")
    val state: LiveData<ViewState<GetUnreadNotificationCountQuery.Data>>
        get() = requireState()

    /**
     * Health-tracked tasks whose challenge is connected to a health source.
     */
    private var connectedHealthTasks: List<HealthTrackedTask> = emptyList()

    /**
     * The timezone update runs in its own coroutine, so the Initial trigger is queued right away
     * and does not wait for it.
     */
    fun loadInitialData() {
        updateTimeZone()
        mutableRefreshTriggers.trySend(RefreshTrigger.Initial)
    }

    /**
     * Each call queues one Requested trigger. Triggers are not merged, so several notifications
     * give several refreshes.
     */
    fun onNotificationReceived() {
        mutableRefreshTriggers.trySend(RefreshTrigger.Requested)
    }

    fun refresh() {
        fetchCharacters()
    }

    suspend fun activeChallengeIds() = challengeProgressUseCase.majorChallenges

    /**
     * This and the next several functions are aliases that pass their argument straight to an
     * earlier method.
     */
    fun isChallengeJoined(challengeId: String, type: Tier) = isChallengeCompleted(challengeId, type)

    fun isSerialJoined(serialId: String) = isSerialActive(serialId)

    fun isProgramJoined(programId: String) = isProgramCompleted(programId)

    fun getValsaRioType(valsaRioId: String) = isValsaRioCompleted(valsaRioId)

    fun followUser(inviterId: String) = inviteUser(inviterId)

    suspend fun joinCorporate(corporateId: String) = selectCorporate(corporateId)

    fun markBadgeSeen(badgeId: String) = earnBadge(badgeId)

    /**
     * The key under which a link that opened the app was saved; it is consumed by this read.
     */
    fun deeplinkKey() = getDeeplink()

    /**
     * After a completed task, the feedback form follows the pop-up on streak milestones only.
     */
    fun canShowInviteMessage() = isStreakMilestone()

    /**
     * Guests see the One Life content in place of Explore.
     */
    fun isOneLifeEnabled() = hasCompletedOnboarding()

    /**
     * This overload shows the feedback form. The overload without arguments sends
     * NewNotificationArrived instead.
     */
    fun onPrimaryActionClicked(feedbackTargetName: String) = showFeedbackForm(feedbackTargetName)

    /**
     * False until onHealthItemsChanged stores a non-empty connected list.
     */
    fun isHealthSyncEnabled() = connectedHealthTasks.isNotEmpty()

    fun onHealthItemsChanged(connected: List<HealthTrackedTask>, notConnected: List<HealthTrackedTask>) {
        // Only the connected list is kept; the other list is used just for its size in the log.
        connectedHealthTasks = connected
        Log.d("MainViewModel", "health items: ${connected.size} connected, ${notConnected.size} not connected")
    }

    fun syncHealthData() {
        // Launched and not awaited, so callers get no result or failure from the refresh.
        viewModelScope.launch { challengeProgressUseCase.refreshChallenges() }
    }

    /**
     * Sent on the events channel by the two action-click handlers.
     */
    sealed class NotificationEvent {
        data object NewNotificationArrived : NotificationEvent()
        data object NotificationsHaveBeenSeen : NotificationEvent()
    }

    /**
     * One-shot events sent on the navigation channel. They come from the event-bus collectors, the
     * invitation result and the show-dialog methods.
     */
    sealed class UiEvent {
        data class UserJoinedCorporate(val corporate: Corporate) : UiEvent()
        data class ShowCongratulations(val taskName: String, val parentChallengeName: String) :
            UiEvent()

        data class ShowFeedbackForm(val taskOwnerName: String) : UiEvent()
        data class UserInviteFailed(val reason: Throwable) : UiEvent()
        data object UserInvitedByChanged : UiEvent()
    }
}
