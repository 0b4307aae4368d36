/*
 * Loads one serial's detail day by day from ProgramsRepository and keeps it in one state flow that
 * the page's other flows derive from. selectSerial must come first: it stores the serial id and
 * today's step, and selectDay and finishSerial return early until it has run. Task completion and
 * water glass changes go through ChallengeSync and patch the held detail instead of reloading it.
 * Water changes announced on the EventBus patch it the same way. Outcomes the screen reports once
 * go out on the event flow.
 */
package com.norvolio.wannawell.ui.serial.active

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.AboutChallengeMapper
import app.challenge.AboutChallengeUiModel
import app.challenge.benefits.ChallengeBenefitsAssigner
import app.challenge.model.DirectiveTask
import app.challenge.model.WaterTrackerTask
import app.challenge.sync.ProgramsRepository
import app.challenge.sync2.ChallengeSync
import app.challenge.ui.completeSerialTaskState
import app.challenge.ui.updateWaterSerialTask
import app.mood.model.TimePeriod
import app.notification.EventBus
import app.onboarding.ResultUtils
import calendar.day.DayUIModel
import com.norvolio.wannawell.domain.model.challenge.serial.ActiveSerialDetail
import com.norvolio.wannawell.ui.challenge.passive.ChallengeActionResult
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import ui.shared.state.filterSuccess
import usersettings.UserSettingsRepository

/**
 * The active serial page and its tasks tab: the serial's detail for the selected day, the day
 * strip, task completion and water glasses, and abandoning the serial.
 */
@HiltViewModel
class ActiveSerialViewModel @Inject constructor(
    private val programsRepository: ProgramsRepository,
    private val userRepository: UserSettingsRepository,
    private val taskCompleteUseCase: ChallengeSync,
    private val benefitUseCase: ChallengeBenefitsAssigner,
    private val eventBus: EventBus
) : ViewModel() {

    /**
     * Null until selectSerial runs, and null again after reset; selectDay and finishSerial return
     * early while it is null.
     */
    var currentSerialId: String? = null
        private set

    /**
     * Starts as Loading; aboutFlow, dayListFlow and aboutText read only a Success value, so they
     * stay silent or empty through loading and errors.
     */
    private val detailState = MutableStateFlow<ViewState<ActiveSerialDetail>>(ViewState.Loading())
    val detailStateFlow: StateFlow<ViewState<ActiveSerialDetail>> get() = detailState

    val aboutFlow: Flow<AboutChallengeUiModel> = detailState.filterSuccess()
        .map { AboutChallengeMapper.toChallengeModel(it.about) }

    /** True while the detail loads. */
    val inactiveFlow: Flow<Boolean> = detailState.map { it is ViewState.Loading }

    /**
     * Today's step as ProgramsRepository reports it, and the day shown; both are null before
     * selectSerial and after reset.
     */
    private val todayIndex = MutableStateFlow<Int?>(null)
    private val selectedDayIndex = MutableStateFlow<Int?>(null)
    private val selectedTab = MutableStateFlow(SerialTab.defaultTab())

    /** The serial's days, the selected one marked, with the selected day's number. */
    val dayListFlow: Flow<Pair<List<DayUIModel>, Int>> =
        combine(detailState.filterSuccess(), selectedDayIndex.filterNotNull()) { detail, selected ->
            List(detail.totalDays) { index -> DayUIModel(index + 1, index + 1 == selected) } to selected
        }

    /**
     * No replay: an event emitted while nothing collects is lost.
     */
    private val events = MutableSharedFlow<ChallengeActionResult>()
    val eventFlow: Flow<ChallengeActionResult> get() = events

    val aboutText: String get() = detailState.value.data?.about?.title.orEmpty()

    val userId: String get() = userRepository.getLanguage()

    /** The selected day against today: Past, Present or Future. */
    val serialStatus: TimePeriod
        get() {
            // Missing indexes count as 0; with today 3, selected 5 is Future and selected 2 is
            // Past.
            val selected = selectedDayIndex.value ?: 0
            val today = todayIndex.value ?: 0
            return when {
                selected == today -> TimePeriod.Present
                selected > today -> TimePeriod.Future
                else -> TimePeriod.Past
            }
        }

    init {
        // Glass counts changed on other screens are written into the held detail;
        // updateWaterProgress drops them while no detail is loaded.
        viewModelScope.launch {
            eventBus.events
                .filterIsInstance<EventBus.Event.WaterTrackerChanged>()
                .collectLatest { event -> updateWaterProgress(event.taskId, event.progress) }
        }
    }

    /**
     * Before selectSerial both sides are null, so this is true.
     */
    fun isSelectedToday(): Boolean = selectedDayIndex.value == todayIndex.value

    /** Shows serial [serialId] on the day the user has reached. */
    fun selectSerial(serialId: String) {
        currentSerialId = serialId
        // The step the user has reached becomes both today and the first day shown.
        val day = programsRepository.getSerialStep(serialId)
        todayIndex.value = day
        loadDay(serialId, day)
    }

    fun selectDay(day: DayUIModel) {
        val serialId = currentSerialId ?: return
        // Taps while a day loads or after an error are ignored.
        if (detailState.value is ViewState.Success) loadDay(serialId, day.day)
    }

    fun selectTab(tab: SerialTab) {
        selectedTab.value = tab
    }

    private fun loadDay(serialId: String, day: Int) {
        // Set before the request, so serialStatus and the day strip follow the tapped day while
        // its detail loads.
        selectedDayIndex.value = day
        viewModelScope.launch {
            detailState.value = ViewState.Loading()
            // The fetched detail gets its benefits assigned before wrapResult turns the Result
            // into the view state.
            detailState.value = ResultUtils.wrapResult(
                programsRepository.getSerialDetail(serialId, day).map { benefitUseCase.assignBenefitsToSerial(it) }
            )
        }
    }

    fun completeTask(task: DirectiveTask) {
        viewModelScope.launch {
            // On success only this task's state in the held detail changes; nothing is reloaded.
            taskCompleteUseCase.syncChallenge(task)
                .onSuccess { detailState.update { it.completeSerialTaskState(task.id) } }
                .onFailure { events.emit(ChallengeActionResult.TaskCompleteFailure) }
        }
    }

    /**
     * Does nothing when no detail is loaded, the id is unknown, or the task is not a
     * DirectiveTask.
     */
    fun completeTaskById(taskId: String) {
        (detailState.value.data?.tasks?.firstOrNull { it.id == taskId } as? DirectiveTask)?.let(::completeTask)
    }

    /**
     * The changed task's id and glass count go to updateTaskValue.
     */
    fun onWaterTaskAdded(task: WaterTrackerTask) = task.addGlass().let { updateTaskValue(it.id, it.currentGlass) }

    fun onWaterTaskRemoved(task: WaterTrackerTask) = task.removeGlass().let { updateTaskValue(it.id, it.currentGlass) }

    /** Stores [glasses] on water task [taskId]; a filled tracker completes the task. */
    fun updateTaskValue(taskId: String, glasses: Int) {
        // The tracker comes from the held detail, so the call does nothing unless a loaded detail
        // has this water task.
        val tracker = detailState.value.data?.tasks?.firstOrNull { it.id == taskId } as? WaterTrackerTask ?: return
        viewModelScope.launch {
            // The Boolean says whether the new count completes the task: if so the task is marked
            // done, else only its glass count is stored; a failed call leaves the detail
            // unchanged.
            taskCompleteUseCase.handleChallengeUpdate(tracker, glasses).onSuccess { completed ->
                if (completed) detailState.update { it.completeSerialTaskState(taskId) }
                else updateWaterProgress(taskId, glasses)
            }
        }
    }

    private fun updateWaterProgress(taskId: String, glasses: Int) {
        // Any state other than Success is returned unchanged, so counts arriving during a load are
        // dropped.
        detailState.update { state ->
            if (state is ViewState.Success) ViewState.Success(state.value.updateWaterSerialTask(taskId, glasses)) else state
        }
    }

    /** Abandons the serial shown. */
    fun finishSerial() {
        val serialId = currentSerialId ?: return
        viewModelScope.launch {
            // The screen learns the outcome only through the event flow; the detail state stays as
            // it is.
            programsRepository.abandonSerial(serialId)
                .onSuccess { events.emit(ChallengeActionResult.ChallengeAbandonSuccess(null)) }
                .onFailure { events.emit(ChallengeActionResult.ChallengeAbandonFailure) }
        }
    }

    /** Back to the initial state, for the next serial page. */
    fun reset() {
        // Clears the serial, days and tab so the next selectSerial starts from Loading with
        // nothing carried over.
        currentSerialId = null
        detailState.value = ViewState.Loading()
        selectedDayIndex.value = null
        todayIndex.value = null
        selectedTab.value = SerialTab.defaultTab()
    }
}
