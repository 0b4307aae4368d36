/*
 * Holds one challenge, loaded by id, as a ViewState held in a StateFlow and exposes flows derived
 * from it: an about section and the tab/English-name pair the screen renders. The user actions
 * (favorite flag, abandon, task completion) run in viewModelScope and either change challengeState
 * directly or change it after their call succeeds, and they report outcomes as one-shot
 * ChallengeActionResult events. Most getters read challengeState.value synchronously, so they
 * return empty defaults until a load has produced data.
 */
package com.norvolio.wannawell.ui.challenge.active

import androidx.lifecycle.ViewModel
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.viewModelScope
import app.challenge.AboutChallengeMapper
import app.challenge.AboutChallengeUiModel
import app.challenge.repository.ChallengeRepository
import app.challenge.model.Task2
import app.challenge.sync2.ChallengeSync
import app.challenge2.ChallengeDetailLoader
import app.challenge2.ChallengeStarter
import app.challenge4.ChallengeContent
import app.challenge4.ChallengeDetail
import com.norvolio.wannawell.ui.challenge.active.StartTab as ActiveChallengeTabs
import app.content.Tier
import app.hilt.AbandonModel
import app.onboarding.ResultUtils
import app.preferences.PreferencesRepository
import app.profile.UserPremiumUseCase
import com.norvolio.wannawell.ui.challenge.passive.ChallengeActionResult
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import ui.shared.state.isSuccess

@HiltViewModel
class ActiveChallengeViewModel @Inject constructor(
    private val challengeRepository: ChallengeRepository,
    private val userProfileInformationHandler: PreferencesRepository,
    private val getActiveMajorChallengeUseCase: ChallengeDetailLoader,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val taskCompleteUseCase: ChallengeSync,
    private val toggleFavoriteChallengeUseCase: ChallengeStarter,
) :
    ViewModel() {

    /**
     * Starts as Loading. Every read below uses its data and falls back to an empty value when data
     * is null, so callers need no null checks.
     */
    private val challengeState: MutableStateFlow<ViewState<ChallengeDetail>> = MutableStateFlow(ViewState.Loading())
    fun getChallengeState(): StateFlow<ViewState<ChallengeDetail>> = challengeState

    /**
     * Emits null until the loaded challenge has an about section. It is a cold map, so the mapper
     * runs separately for each collector.
     */
    val detailsFlow: Flow<AboutChallengeUiModel?> =
        challengeState.map { it.data?.about?.let(AboutChallengeMapper::toChallengeModel) }

    /**
     * A default Channel is a rendezvous channel, so send suspends until the screen collects. With
     * receiveAsFlow each event reaches only one collector.
     */
    private val event: Channel<ChallengeActionResult> = Channel()
    private val eventFlow: Flow<ChallengeActionResult> = event.receiveAsFlow()
    fun getEvent(): Flow<ChallengeActionResult> = eventFlow
    private val loadingState = MutableStateFlow(false)
    fun getLoadingState(): StateFlow<Boolean> = loadingState

    private val selectedTab = MutableStateFlow<ActiveChallengeTabs>(DEFAULT_TAB)

    private val descriptionFlow = challengeState
        .map { state -> state.data?.majorChallenge?.nameEn.orEmpty() }

    /**
     * WhileSubscribed(5_000) keeps the combine alive for five seconds after the last collector
     * leaves, so a quick resubscribe does not restart it.
     */
    val uiState = descriptionFlow
        .combine(selectedTab) { description, tab -> ActiveChallengeTabAndEnName(description, tab) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(5_000),
            initialValue = ActiveChallengeTabAndEnName.initial(DEFAULT_TAB)
        )


    fun getChallengeId(): String {
        return challengeState.value.data?.majorChallenge?.id ?: ""
    }

    fun getChallengeName(): String {
        return challengeState.value.data?.majorChallenge?.name ?: ""
    }

    fun getChallengeDescription(): String {
        return challengeState.value.data?.majorChallenge?.nameEn ?: ""
    }

    fun getChallengeProgress(): ChallengeContent? {
        return challengeState.value.data?.content
    }

    private fun getTaskNames(): List<String> {
        return challengeState.value.data?.content?.names ?: emptyList()
    }

    private fun getTaskIds(): List<String> {
        return challengeState.value.data?.content?.ids ?: emptyList()
    }

    /**
     * join makes the loading flag drop only after fetchChallenge has written its final state.
     */
    fun refreshChallenge(id: String) {
        viewModelScope.launch {
            loadingState.value = true
            fetchChallenge(id).join()
            loadingState.value = false
        }
    }

    /**
     * Sets Loading first so observers drop the old challenge before the new result is wrapped into
     * a ViewState.
     */
    private fun fetchChallenge(id: String) = viewModelScope.launch {
        challengeState.value = ViewState.Loading()

        val result = getActiveMajorChallengeUseCase.load(id)

        challengeState.value = ResultUtils.wrapResult(result)
    }

    /**
     * The pager reports a page index, and ofPageIndex turns it into a tab.
     */
    fun setSelectedTab(index: Int) {
        selectedTab.value = ActiveChallengeTabs.ofPageIndex(index)
    }

    fun toggleFavorite(isPremium: Boolean) {
        val currentState = challengeState.value

        // Does nothing before a successful load or when the flag already matches. For example, if
        // the flag is true and true is requested, it returns with no request sent.
        if (!currentState.isSuccess() || this.isPremium() == isPremium) return

        viewModelScope.launch {
            // Apply the new flag right away and restore it if the request fails
            val original = this@ActiveChallengeViewModel.isPremium()
            setPremiumFlag(isPremium)

            // The id is read after the local flag has changed, but that change leaves the id as it
            // was.
            val result = toggleFavoriteChallengeUseCase.startChallenge(getChallengeId(), Tier.Major)

            if (result.isFailure) {
                setPremiumFlag(original)
                event.send(ChallengeActionResult.FavoriteFailure)
            }
        }
    }

    private fun isPremium(): Boolean {
        return challengeState.value.data?.isPremium ?: false
    }

    /**
     * Also run from onCleared, so a cleared instance is left in Loading on the default tab.
     */
    fun resetState() {
        challengeState.value = ViewState.Loading()
        selectedTab.value = DEFAULT_TAB
    }

    override fun onCleared() {
        super.onCleared()
        resetState()
    }

    /**
     * The progress sync and the task-name lookup run only after abandonChallenge succeeds. The
     * success event can carry a null name when id is null or unknown.
     */
    fun openChallengeTask(
        challengeId: String,
        major: AbandonModel? = null,
        id: String? = null,
    ) {
        viewModelScope.launch {
            val result = challengeRepository.abandonChallenge(challengeId)

            if (result.isSuccess) {
                syncTaskProgress(major, id)
                val nameEn = resolveTaskName(id)
                event.send(ChallengeActionResult.ChallengeAbandonSuccess(nameEn))
            }
            if (result.isFailure) {
                event.send(ChallengeActionResult.ChallengeAbandonFailure)
            }
        }
    }


    /**
     * Relies on ids and names being parallel lists. With ids [a, b, c] and names [X, Y], "b" gives
     * Y, while "c" gives index 2 and getOrNull returns null.
     */
    private fun resolveTaskName(taskId: String?): String? {
        if (taskId == null) return null

        val names = getTaskNames()
        val ids = getTaskIds()
        val index = ids.indexOf(taskId)

        return if (index == -1) null else names.getOrNull(index)
    }

    /**
     * Skips the sync unless both the model and the task id are present.
     */
    private suspend fun syncTaskProgress(major: AbandonModel?, taskId: String?) {
        if (major == null || taskId == null) return

        syncChallengeProgress(
            fid = major.getQuestion(),
            id = taskId,
            userId = getCurrentUserId(),
            challengeId = major.getChallengeId(),
        )
    }

    fun getCurrentUserId(): String {
        return userProfileInformationHandler.getUserId2()
    }

    private suspend fun syncChallengeProgress(
        fid: String,
        id: String,
        userId: String,
        challengeId: String,
    ) = challengeRepository.updateProgress(
        fid = fid,
        id = id,
        userId = userId,
        challengeId = challengeId,
    )

    /**
     * Local state changes only after the server call succeeds. On failure the state is left as it
     * is and a failure event is sent.
     */
    fun submitTaskCompletion(task: Task2) {
        viewModelScope.launch {
            val result = taskCompleteUseCase.completeTask(task)

            if (result.isSuccess) applyTaskCompletion(task)
            if (result.isFailure) event.send(ChallengeActionResult.TaskCompleteFailure)
        }
    }

    /**
     * update retries its lambda if challengeState changes at the same time, so a concurrent fetch
     * is not overwritten with stale data. States that are not Success are rebuilt with the same
     * content.
     */
    private fun applyTaskCompletion(task: Task2) {
        challengeState.update { state ->
            when (state) {
                is ViewState.Success -> ViewState.Success(
                    state.value.markTaskCompleted(task.id)
                )

                is ViewState.Error -> ViewState.Error(state.message)
                is ViewState.Loading -> ViewState.Loading()
            }
        }
    }

    /**
     * Uses the same update pattern to flip only isPremium inside a Success state.
     */
    private fun setPremiumFlag(value: Boolean) {
        challengeState.update { state ->
            when (state) {
                is ViewState.Success ->
                    ViewState.Success(state.value.copy(isPremium = value))

                is ViewState.Error -> ViewState.Error(state.message)
                is ViewState.Loading -> ViewState.Loading()
            }
        }
    }

    /**
     * Returns silently when nothing is loaded or no task has this id.
     */
    fun completeTaskById(taskId: String) {
        val task = challengeState.value.data?.tasks
            ?.find { it.id == taskId }
            ?: return

        submitTaskCompletion(task)
    }

    companion object {
        /**
         * Used for the initial tab, the initial uiState value and resetState, so all three agree.
         */
        private val DEFAULT_TAB = ActiveChallengeTabs.YourTasksTab
    }
}
