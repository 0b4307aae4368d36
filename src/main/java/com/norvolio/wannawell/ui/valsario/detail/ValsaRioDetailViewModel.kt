/*
 * Loads a detail record by id, passes it through the benefits assigner and publishes it as a
 * ViewState in uiState. detailState combines that with the selected tab into a triple of state,
 * tab and English name. Water tracker changes and directive task completions go through
 * ChallengeSync, and on success uiState is rewritten with the shared session-state helpers. Join
 * and leave call ValsaRioUpdater with the current id, emit one-shot events and patch the loaded
 * detail in place. Every user action that reads uiState returns without effect while it holds no
 * data, so loadValsaRio must run first.
 */
package com.norvolio.wannawell.ui.valsario.detail

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.benefits.ChallengeBenefitsAssigner
import app.challenge.data.ValsaRioRepository
import app.challenge.model.DirectiveTask
import app.challenge.model.WaterTrackerTask
import app.challenge.sync2.ChallengeSync
import updates.completeSessionTaskState
import updates.updateWaterSessionState
import app.challenge2.ValsaRioUpdater
import app.valsario.detail.ValsaRioDetail
import app.valsario.detail.ValsaRioState
import app.onboarding.ResultUtils
import com.norvolio.wannawell.ui.challenge.active.StartTab
import app.notification.EventBus
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.shared.state.ViewState

@HiltViewModel
class ValsaRioDetailViewModel @Inject constructor(
    private val repository: ValsaRioRepository,
    private val valsaRioJoinUseCase: ValsaRioUpdater,
    private val taskCompleteUseCase: ChallengeSync,
    private val benefitUseCase: ChallengeBenefitsAssigner,
    private val eventBus: EventBus
) : ViewModel() {

    /**
     * Starts as Loading. Every later change goes through update or emit, and update is an atomic
     * compare-and-set, so writes from separate coroutines are not lost.
     */
    private val uiState =
        MutableStateFlow<ViewState<ValsaRioDetail>>(ViewState.Loading())
    /**
     * Holds the selected tab. joinChallenge switches it to YourTasksTab, and resetState puts it
     * back to AboutTab.
     */
    private val challengeState = MutableStateFlow<StartTab>(StartTab.AboutTab)

    val uiStateFlow: StateFlow<ViewState<ValsaRioDetail>>
        get() = uiState

    /**
     * While there is no data, the triple falls back to Passive and an empty name. Eager sharing
     * gives it a value as soon as the view model exists.
     */
    val detailState: StateFlow<Triple<ValsaRioState, StartTab, String>> = uiStateFlow.combine(challengeState) { challengeDetailState, tab ->
        val challengeDetail = challengeDetailState.data
        Triple(
            challengeDetail?.valsaRioState ?: ValsaRioState.Passive,
            tab,
            challengeDetail?.valsaRio?.nameEn ?: ""
        )
    }.stateIn(
        scope = viewModelScope,
        started = SharingStarted.Eagerly,
        initialValue = Triple(ValsaRioState.Passive, StartTab.AboutTab, "")
    )

    /**
     * No replay or buffer is set, so an event emitted while nothing collects is dropped.
     */
    private val events = MutableSharedFlow<ValsaRioDetailEvent>()
    val eventFlow: SharedFlow<ValsaRioDetailEvent> = events

    init {
        // Keeps the water tracker progress in sync with changes made elsewhere
        viewModelScope.launch {
            // Only the local count is rewritten here. Unlike recordWaterIntake, nothing is sent
            // through ChallengeSync.
            eventBus.events
                .filter { it is EventBus.Event.WaterTrackerChanged }
                .map { it as EventBus.Event.WaterTrackerChanged }
                .collectLatest { event ->
                    updateWaterAmount(event.taskId, event.progress)
                }
        }
    }

    fun onWaterTrackerIncremented(waterTrackerTask: WaterTrackerTask) {
        // Only the new id and glass count are passed on. recordWaterIntake then looks the task up
        // again in the current state.
        val updatedTask = waterTrackerTask.addGlass()
        recordWaterIntake(updatedTask.id, updatedTask.currentGlass)
    }

    fun onWaterTrackerDecremented(waterTrackerTask: WaterTrackerTask) {
        val updatedTask = waterTrackerTask.removeGlass()
        recordWaterIntake(updatedTask.id, updatedTask.currentGlass)
    }

    /**
     * A null index, or one that matches neither tab's pageIndex, falls back to AboutTab.
     */
    fun setChallengeStatus(adapterPosition: Int?) {
        viewModelScope.launch {
            challengeState.emit(
                when (adapterPosition) {
                    StartTab.AboutTab.pageIndex -> StartTab.AboutTab
                    StartTab.YourTasksTab.pageIndex -> StartTab.YourTasksTab
                    else -> StartTab.AboutTab
                }
            )
        }
    }

    /**
     * Each read takes the current snapshot and gives an empty string while no data is loaded.
     */
    val challengeId: String
        get() = uiState.value.data?.valsaRio?.id.orEmpty()

    val challengeName: String
        get() = uiState.value.data?.valsaRio?.name.orEmpty()

    val challengeDescription: String
        get() = uiState.value.data?.valsaRio?.nameEn.orEmpty()

    /**
     * The id must match a WaterTrackerTask in the loaded tasks, or the call does nothing. A failed
     * result leaves the state unchanged and emits no event.
     */
    fun recordWaterIntake(id: String, glass: Int) {
        val data = uiStateFlow.value.data ?: return
        val task = data.tasks.firstOrNull { it.id == id } as? WaterTrackerTask ?: return

        viewModelScope.launch {
            taskCompleteUseCase.handleChallengeUpdate(task, glass)
                .onSuccess { isCompleted -> applyWaterTracker(isCompleted, id, glass) }
        }
    }

    private fun applyWaterTracker(completed: Boolean, taskId: String, glass: Int) {
        // A completed task is removed from the session. Otherwise only its glass count is
        // replaced.
        if (completed) clearTask(taskId) else updateWaterAmount(taskId, glass)
    }

    fun handleActiveAction() {
        val challenge = uiState.value.data ?: return

        viewModelScope.launch {
            // Leaving is only attempted from a non-passive state. Otherwise a ShowError with
            // default arguments is emitted.
            if (challenge.isNotPassive) {
                leaveChallenge()
            } else {
                emitEvent(ValsaRioDetailEvent.ShowError())
            }
        }
    }

    fun resetState() {
        // Both flows are set synchronously, so collectors see Loading and AboutTab before any
        // reload runs.
        uiState.value = ViewState.Loading()
        challengeState.value = StartTab.AboutTab
    }

    fun onTaskCompleted(taskId: String) {
        // Only a DirectiveTask can be completed this way, and it is cleared only when the sync
        // succeeds.
        val task = (uiStateFlow.value.data ?: return)
            .tasks.firstOrNull { it.id == taskId } as? DirectiveTask ?: return
        viewModelScope.launch {
            if (taskCompleteUseCase.syncChallenge(task).isSuccess)
                clearTask(task.id)
        }
    }

    fun loadValsaRio(valsaRioId: String) {
        viewModelScope.launch {
            uiState.emit(ViewState.Loading())
            val result = repository.getValsaRioDetail(valsaRioId)
            // A null detail makes requireNotNull throw. mapCatching turns that, or an exception
            // from the assigner, into a failed result, which wrapResult then maps to the
            // ViewState.
            val mapped = result.mapCatching { benefitUseCase.assignBenefitsToValsaRio(requireNotNull(it)) }

            uiState.emit(ResultUtils.wrapResult(mapped))
        }
    }

    fun handlePendingAction() {
        val challenge = uiState.value.data ?: return

        viewModelScope.launch {
            // joinStatus is split into a flag and a message, and the message is used as the error
            // text when joining is refused.
            val (isJoinable, errorMessage) = challenge.joinStatus
            if (isJoinable) joinChallenge()
            else emitEvent(ValsaRioDetailEvent.ShowError(error = errorMessage))
        }
    }

    private suspend fun joinChallenge() {
        val result = valsaRioJoinUseCase.join(challengeId)
        // On success the event goes out first, then the tab switches, then the detail becomes
        // Active. joinableByCountLimit is recomputed from the repository's limit check.
        if (result.isSuccess) {
            emitEvent(ValsaRioDetailEvent.ChallengeJoined)
            challengeState.emit(StartTab.YourTasksTab)

            uiState.update { percentage ->
                when (percentage) {
                    is ViewState.Success -> {
                        ViewState.Success(
                            percentage.value.copy(
                                valsaRioState = ValsaRioState.Active,
                                joinableByCountLimit = !repository.isValsaRioLimitReached()
                            )
                        )
                    }
                    is ViewState.Error -> ViewState.Error(message = percentage.message)
                    is ViewState.Loading -> ViewState.Loading()
                }
            }
        }

        // Any failure yields a generic ShowError. The success branch and this branch never both
        // run.
        result.exceptionOrNull()?.let {
            emitEvent(ValsaRioDetailEvent.ShowError())
        }
    }

    private suspend fun leaveChallenge() {
        val result = valsaRioJoinUseCase.leave(challengeId)
        // Leaving sets the detail back to Passive and marks it joinable without asking the
        // repository. The selected tab is left unchanged.
        if (result.isSuccess) {
            emitEvent(ValsaRioDetailEvent.ChallengeLeft)

            uiState.update { state ->
                when (state) {
                    is ViewState.Success -> {
                        ViewState.Success(
                            state.value.copy(
                                valsaRioState = ValsaRioState.Passive,
                                joinableByCountLimit = true
                            )
                        )
                    }
                    is ViewState.Error -> ViewState.Error(message = state.message)
                    is ViewState.Loading -> ViewState.Loading()
                }
            }
        }

        result.exceptionOrNull()?.let {
            emitEvent(ValsaRioDetailEvent.ShowError())
        }
    }

    private suspend fun emitEvent(event: ValsaRioDetailEvent) {
        events.emit(event)
    }

    private fun clearTask(taskId: String) {
        uiState.update { completeSessionTaskState(it, taskId) }
    }

    private fun updateWaterAmount(taskId: String, glass: Int) {
        uiState.update { updateWaterSessionState(it, taskId, glass) }
    }
}
