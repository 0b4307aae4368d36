/*
 * Builds the home toolbar state by combining the daily mood, a profile avatar state and the user's
 * display name into one ToolbarModel flow. The mood is kept in a private state flow that is set in
 * three ways: loadProfile fetches it unless it is already a success, updateDailyMood sets it after
 * the use case confirms, and MoodSelected bus events overwrite it. The user name starts from the
 * settings repository and then follows UserNameChanged events. Both event collectors run in the
 * injected app scope, not in a screen scope.
 */
package app.mood

import app.home.ui.ToolbarModel
import app.mood.model.Mood
import app.notification.EventBus
import app.onboarding.ResultUtils
import app.profile.HomepageViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import ui.shared.state.isSuccess
import usersettings.UserSettingsRepository
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    userRepository: UserSettingsRepository,
    private val dailyMoodUseCase: DailyMoodUseCase,
    private val profileAvatarUseCase: HomepageViewModel,
    private val eventBus: EventBus,
    private val appScope: CoroutineScope
) {

    /**
     * Starts as Loading, so the first loadProfile call always fetches the mood.
     */
    private val mutableDailyMood = MutableStateFlow<ViewState<Mood?>>(ViewState.Loading())
    /**
     * Exposes the use case's event flow directly, not the local mood state.
     */
    val dailyMood = dailyMoodUseCase.moodEventsFlow

    val userName = MutableStateFlow(userRepository.getDisplayName())

    // Combine mood, avatar and user name flows
    val profileState: Flow<ToolbarModel> = combine(mutableDailyMood, profileAvatarUseCase.combinedState, userName) { viewState, avatar, name ->
        ToolbarModel(
            mood = viewState.data,
            userName = name,
            profileAvatarModel = avatar
        )
    }

    init {
        // Listen for mood events from EventBus
        appScope.launch {
            eventBus.events
                .filterIsInstance<EventBus.Event.MoodSelected>()
                .collect { event ->
                    if (event.mood != mutableDailyMood.value.data) {
                        mutableDailyMood.emit(ViewState.Success(event.mood))
                    }
                }
        }
        // Listen for user name changes from EventBus
        appScope.launch {
            eventBus.events
                .filterIsInstance<EventBus.Event.UserNameChanged>()
                .map {
                    it.name
                }.collect { userName.emit(it) }
        }
    }



    suspend fun loadProfile(){
        if (!mutableDailyMood.value.isSuccess()) {
            loadDailyMood()
        }
        profileAvatarUseCase.refreshIfNeeded()
    }

    private suspend fun loadDailyMood() {
        // Loading is emitted first so collectors see the fetch before the wrapped result replaces
        // it.
        mutableDailyMood.emit(ViewState.Loading())
        mutableDailyMood.emit(ResultUtils.wrapResult(dailyMoodUseCase.getDailyMood()))
    }

    suspend fun updateDailyMood(mood: Mood) {
        val result = dailyMoodUseCase.applyDailyMood(mood)
        // Only an explicit true result updates the state; false, null or a failure keeps the
        // previous mood.
        if (result.getOrNull() == true) {
            emitProfileUpdate(mood)
        }

    }

    private suspend fun emitProfileUpdate(mood: Mood) {
        mutableDailyMood.emit(ViewState.Success(mood))
    }

    suspend fun updateAvatar(homepageId: Int?) {
        profileAvatarUseCase.loadHomepage(homepageId)
    }
}
