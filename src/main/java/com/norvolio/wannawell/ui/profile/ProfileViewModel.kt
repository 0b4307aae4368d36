/*
 * Backs a profile screen by loading the user's profile, weekly moods, earned badges and photo
 * upload status and exposing them as LiveData and flows. The init block subscribes to the event
 * bus so that corporate joins, task progress, badge earnings and name changes reload the profile,
 * and mood selections reload the week. Earned badges are derived from the profile LiveData, so
 * they change whenever loadUserProfile posts a new state. Mood saving and photo upload run in
 * viewModelScope and touch state only after their use case returns.
 */
package com.norvolio.wannawell.ui.profile

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asFlow
import androidx.lifecycle.viewModelScope
import app.badges.mapper.BadgeMapper
import badge.model.Badge as BadgeItem
import app.content.Tier
import app.core.MoodWeekLoader
import app.graphql.GetMyProfileQuery
import app.mood.DailyMoodUseCase
import app.mood.model.Mood
import app.mood.model.WeekDayWithMood
import app.onboarding.ResultUtils
import app.profile.UploadProfilePictureUseCase
import app.profile.UserPremiumUseCase
import app.profile.UserProfileUseCase
import app.userrole.UserRole
import challenges.ChallengeSync
import app.notification.EventBus
import app.notification.createPublisher
import app.notification.filterByPublisher
import java.io.File
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import usersettings.UserSettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ProfileViewModel @Inject constructor(
    private val weeklyMoodsUseCase: MoodWeekLoader,
    private val userRepository: UserSettingsRepository,
    private val userProfileUseCase: UserProfileUseCase,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val challengeProgressUseCase: ChallengeSync,
    private val editProfilePhotoUseCase: UploadProfilePictureUseCase,
    private val dailyMoodUseCase: DailyMoodUseCase,
    private val eventBus: EventBus
) : ViewModel() {

    /**
     * Starts with no value, so observers and the badge flow receive nothing until loadUserProfile
     * first sets a state.
     */
    private val _profileState by lazy { MutableLiveData<ViewState<GetMyProfileQuery.Data>>() }

    private val _photoUpdateState = MutableStateFlow<ViewState<String>>(ViewState.Loading())

    private val _uiState = MutableStateFlow<ViewState<List<WeekDayWithMood>>>(ViewState.Loading())

    /**
     * Each profile state becomes a badge list: a state with null data, or with no myProfile or
     * badges, gives an empty list, which BadgeMapper maps before only entries with isEarned are
     * kept.
     */
    private val _collectableItems: Flow<List<BadgeItem>> =
        _profileState.asFlow()
            .map { it.data }
            .map {
                it?.myProfile?.badges.orEmpty().toMutableList()
            }
            .map { BadgeMapper.mapBadges(it) }
            .map { list ->
                list.filter { filterable -> filterable.isEarned }
            }

    /**
     * One publisher per view model, handed to dailyMoodUseCase and passed to filterByPublisher in
     * the mood, badge and name-change collectors below.
     */
    private val _eventsPublisher = createPublisher()

    private val _dailyMoodFlow = dailyMoodUseCase.getMoodEventsFlow()


    init {

        // Each event type gets its own collector on getEvents, and all of them run until
        // viewModelScope is cancelled.
        viewModelScope.launch {
            eventBus.getEvents()
                .filter { it is EventBus.Event.UserJoinedCorporate }.map { it as EventBus.Event.UserJoinedCorporate }
                .collect {
                    // Passes silent as false, unlike refresh, which relies on the default of true.
                    loadUserProfile(false)
                }
        }

        viewModelScope.launch {
            eventBus.getEvents()
                .filter { it is EventBus.Event.TaskProgressed }.map { it as EventBus.Event.TaskProgressed }
                .collect {
                    loadUserProfile(false)
                }
        }

        dailyMoodUseCase.setPublisher(_eventsPublisher)

        viewModelScope.launch {
            eventBus.getEvents()
                .filter { it is EventBus.Event.MoodSelected }.map { it as EventBus.Event.MoodSelected }
                .filterByPublisher(_eventsPublisher)
                .collect {
                loadWeeklyMoods()
                }
        }

        viewModelScope.launch {
            eventBus.getEvents()
                .filter { it is EventBus.Event.BadgeEarned }.map { it as EventBus.Event.BadgeEarned }
                .filterByPublisher(_eventsPublisher)
                .collect {
                    loadUserProfile(false)
                }
        }


        // Here filterByPublisher runs before the type filter, while the mood and badge collectors
        // filter by type first.
        viewModelScope.launch {
            eventBus.getEvents()
                .filterByPublisher(_eventsPublisher)
                .filter{it is EventBus.Event.UserNameChanged}.map { it as EventBus.Event.UserNameChanged }
                .collect {
                    loadUserProfile(false)
                }
        }

    }


    /**
     * Returns the Job so callers can wait for or cancel the load; overlapping calls each set
     * Loading, and whichever finishes last leaves the final state.
     */
    fun loadUserProfile(silent: Boolean = true): Job {
        return viewModelScope.launch {
            _profileState.value = ViewState.Loading()
            val resource = userProfileUseCase.refreshAndSync(true, silent)
            // ResultUtils.wrapResult turns the use case result into the ViewState that observers
            // and the badge flow receive.
            _profileState.value = ResultUtils.wrapResult(resource)
        }
    }

    fun refresh() {
        loadUserProfile()
        loadWeeklyMoods()
    }

    private fun loadWeeklyMoods() {
        viewModelScope.launch {
            // Emits Loading before the load, so collectors see a Loading state on every reload.
            _uiState.emit(ViewState.Loading())
            val moodResult = weeklyMoodsUseCase.loadWeek()
            val state = ResultUtils.wrapResult(moodResult)
            _uiState.emit(state)
        }
    }

    fun getPhotoUploadFlow(): StateFlow<ViewState<String>> = _photoUpdateState

    fun getUserName(): String = userRepository.getDisplayName()

    fun getProfileLiveData(): LiveData<ViewState<GetMyProfileQuery.Data>> = _profileState

    fun getAvailableItemsFlow(): Flow<List<BadgeItem>> = _collectableItems

    fun getUiStateFlow(): StateFlow<ViewState<List<WeekDayWithMood>>> = _uiState

    /**
     * The answer comes from isChallengeAvailable for the given id at Tier.Major.
     */
    fun isChallengeJoined(challengeId: String): Boolean =
        challengeProgressUseCase.isChallengeAvailable(challengeId, Tier.Major)

    fun getUserProfileData(): UserRole = userRepository.getUserRole()

    fun isPremium(): Boolean {
        return userPremiumUseCase.hasPremiumAccess()
    }

    fun enableSync() {
        userRepository.setEmailEnabled(true)
    }

    fun setPremiumEnabled(enabled: Boolean) {
        // Fire-and-forget: nothing reports the outcome back to the caller.
        viewModelScope.launch { userPremiumUseCase.setPremiumStateAndPublish(enabled) }
    }

    fun getDailyMoodFlow(): Flow<Boolean> = _dailyMoodFlow

    fun saveMood(mood: Mood) {
        viewModelScope.launch {
            val action = dailyMoodUseCase.applyDailyMood(mood)
            // On success the loaded week is patched in place instead of reloaded; on failure the
            // state is left as it was.
            if (action.isSuccess) {
                applyMoodToUiState(mood)
            }
        }
    }

    private fun applyMoodToUiState(mood: Mood) {
        // The update is applied atomically to the current value; Error and Loading are rebuilt
        // with the same content, and only Success lists change.
        _uiState.update {
            when (it) {
                is ViewState.Error -> ViewState.Error(it.message)
                is ViewState.Loading -> ViewState.Loading()
                is ViewState.Success -> {
                    ViewState.Success(it.value.map { item ->
                        if (item.dailyMood.isRealTimeActive() ) {
                            item.copy(dailyMood = item.dailyMood.copy(mood = mood))
                        } else item
                    })
                }
            }
        }
    }

    fun uploadProfilePhoto(file: File) {
        viewModelScope.launch {
            _photoUpdateState.emit(ViewState.Loading())
            val resource = editProfilePhotoUseCase.uploadProfilePicture(file)
            // A failure becomes Error with the exception's message, which may be null; otherwise
            // getOrThrow cannot throw, and its string is wrapped in Success.
            val state = resource.exceptionOrNull()?.let { ViewState.Error<String>(it.message) }
                ?: ViewState.Success(resource.getOrThrow())
            _photoUpdateState.emit(state)
        }
    }
}
