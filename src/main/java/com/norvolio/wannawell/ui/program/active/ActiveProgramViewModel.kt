/*
 * Drives the screen for one active program. selectProgram fetches today's day index and seeds the
 * selected day, and a collector started in init reloads the program detail into programState each
 * time the selected day changes while a program id is set. Derived flows turn the successful state
 * into the day strip, the tab content and the about model. Task actions go through the sync use
 * case and, on success, patch the cached state in place rather than reloading; water tracker
 * changes arriving on the event bus are applied the same way.
 */
package com.norvolio.wannawell.ui.program.active

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import about.toChallengeModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.benefits.ChallengeBenefitsAssigner
import calendar.day.DayUIModel
import app.challenge.sync2.ChallengeSync
import app.notification.EventBus
import com.norvolio.wannawell.domain.model.challenge.program.ActiveProgramDetail
import com.norvolio.wannawell.ui.challenge.passive.ChallengeActionResult
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.mood.model.TimePeriod
import app.challenge.sync.ProgramsRepository
import programstate.completeProgramTask
import programstate.updateWaterProgramTask
import result.wrapResult
import tabs.ProgramTabContent
import app.challenge.model.DirectiveTask
import app.challenge.model.Task2
import app.challenge.model.WaterTrackerTask
import usersettings.UserSettingsRepository
import util.combineToPair
import util.orZero
import ui.shared.state.ViewState
import viewstate.filterSuccess
import viewstate.isSuccessOrError

@HiltViewModel
class ActiveProgramViewModel @Inject constructor(
    private val programsRepository: ProgramsRepository,
    private val userRepository: UserSettingsRepository,
    private val taskCompleteUseCase: ChallengeSync,
    private val benefitUseCase: ChallengeBenefitsAssigner,
    private val eventBus: EventBus
) : ViewModel() {

    /**
     * Read by the day collector's filter at collection time, so it must be set before a day index
     * is emitted.
     */
    var programId: String? = null
        private set

    /**
     * Starts as Loading; only Success payloads reach aboutFlow, totalDaysFlow and tabContentFlow.
     */
    private val programState = MutableStateFlow<ViewState<ActiveProgramDetail>>(ViewState.Loading())
    val aboutFlow = programState.filterSuccess()
        .map { it.about?.toChallengeModel() }

    /**
     * Both indices stay null until selectProgram runs, and the downstream flows drop nulls, so no
     * day strip is emitted before then.
     */
    private val todayIndex = MutableStateFlow<Int?>(null)
    private val selectedDayIndex = MutableStateFlow<Int?>(null)

    /**
     * A program with zero or negative days emits nothing here, so no empty day list is built.
     */
    private val totalDaysFlow = programState
        .filterSuccess()
        .filter { it.totalDays > 0 }
        .map { it.totalDays }

    /**
     * Emits (total, selected) once both are known, e.g. 7 total days with day 3 selected gives (7,
     * 3).
     */
    private val progressFlow: Flow<Pair<Int, Int>> =
        combineToPair(totalDaysFlow, selectedDayIndex)
            .filter { (_, current) ->
                current != null
            }
            .map { (total, current) ->
                total to current!!
            }

    // Days of the program, each marked whether it is the selected one, paired with today's index.
    val dayStatusFlow: Flow<Pair<List<DayUIModel>, Int>> =
        combineToPair(progressFlow.map { (totalDays, selectedDay) ->
            List(totalDays) { index -> DayUIModel(index + 1, index + 1 == selectedDay) }
        }, todayIndex)
            .filter { (_, today) -> today != null }
            .map { (days, today) -> days to today!! }

    /**
     * Reset to the default tab by clearState.
     */
    private val selectedTab = MutableStateFlow(ProgramTab.default())

    /**
     * The id is assigned before the emission on purpose. Because selectedDayIndex is a StateFlow,
     * emitting the index it already holds does not trigger a reload.
     */
    fun selectProgram(programId: String) { viewModelScope.launch {
        this@ActiveProgramViewModel.programId = programId
        val dayIndex = programsRepository.getCurrentDayIndex(programId)
        todayIndex.value = dayIndex
        selectedDayIndex.emit(dayIndex)
    }}    

    init {
        viewModelScope.launch {
            // Uses collect rather than collectLatest, so a second day selection waits for the
            // running load to finish.
            selectedDayIndex
                .filterNotNull()
                .filter { programId != null }
                .collect { day -> loadProgramDetail(programId!!, day) }
        }
        viewModelScope.launch {
            // Applies progress pushed from elsewhere to the cached state without calling the sync
            // use case.
            eventBus.events
                .filterIsInstance<EventBus.Event.WaterTrackerChanged>()
                .collectLatest { event ->
                    updateTaskProgress(event.taskId, event.progress)
                }
        }
    }

    /**
     * Emits nothing until the program has loaded; after that each tab change rebuilds the content
     * with the same program id.
     */
    val tabContentFlow: Flow<ProgramTabContent> =
        combine(programState.filterSuccess(), selectedTab) { program, tab ->
            ProgramTabContent(tab, program.program.id)
        }

    private val _events = MutableSharedFlow<ChallengeActionResult>()
    val events: Flow<ChallengeActionResult>
        get() = _events
    val aboutText get() = programState.value.value?.about?.title.orEmpty()
    /**
     * True while the state is neither Success nor Error.
     */
    val notEmptyFlow = programState.map { !it.isSuccessOrError() }
    val programStateFlow: StateFlow<ViewState<ActiveProgramDetail>>
        get() = programState
    /**
     * Missing indices count as 0. With day 5 selected and today 3 the result is Future; with both
     * unset it is Present.
     */
    val dayStatus: TimePeriod
        get() {
            val selected = selectedDayIndex.value.orZero()
            val today = todayIndex.value.orZero()

            return when {
                selected == today -> TimePeriod.Present
                selected > today -> TimePeriod.Future
                else -> TimePeriod.Past
            }
        }

    val userName: String
        get() = userRepository.getLanguage()
    /**
     * Also true when both indices are still null.
     */
    val isSelectedDayToday: Boolean
        get() = selectedDayIndex.value == todayIndex.value

    /**
     * Does nothing without a program id. The result is reported only through _events, and
     * programState is left unchanged.
     */
    fun reloadProgram() {
        programId?.let { id ->
            viewModelScope.launch {
                programsRepository.loadProgram(id).onSuccess {
                    _events.emit(ChallengeActionResult.ChallengeAbandonSuccess(null))
                }.onFailure { _events.emit(ChallengeActionResult.ChallengeAbandonFailure) }
            }
        }
    }

    fun selectDay(day: DayUIModel) {
        viewModelScope.launch {
            // Day taps are ignored while the program is loading or has failed.
            if (programState.value is ViewState.Success) {
                selectedDayIndex.emit(day.index)
            }
        }
    }

    fun selectTab(tab: ProgramTab) {
        selectedTab.value = tab
    }

    /**
     * Only the id and new glass count of the updated tracker are passed on; the cached task
     * changes only after the sync succeeds.
     */
    fun onWaterTrackerAdded(waterTrackerTask: WaterTrackerTask) {
        val updatedTracker = waterTrackerTask.addGlass()
        updateWaterTracker(updatedTracker.id, updatedTracker.currentGlass)
    }

    fun onWaterTrackerRemoved(waterTrackerTask: WaterTrackerTask) {
        val updatedTracker = waterTrackerTask.removeGlass()
        updateWaterTracker(updatedTracker.id, updatedTracker.currentGlass)
    }

    private fun updateTaskProgress(taskId: String, progress: Int) {
        programState.update { current ->
            current.updateWaterProgramTask(taskId, progress)
        }
    }

    /**
     * Returns without syncing if no program is loaded or the id does not match a WaterTrackerTask.
     * Only a successful sync changes the state.
     */
    fun updateWaterTracker(taskId: String, progress: Int) {
        val program = programState.value.value ?: return
        val waterTracker = program.tasks.firstOrNull { it.id == taskId } as? WaterTrackerTask ?: return
        viewModelScope.launch {
            taskCompleteUseCase.handleChallengeUpdate(waterTracker, progress).onSuccess { completed ->
                applyTaskResult(completed, taskId, progress)
            }
        }
    }

    private fun applyTaskResult(
        completed: Boolean,
        taskId: String,
        progress: Int
    ) {
        // A sync that reports completion marks the whole task done; otherwise only its glass count
        // is updated.
        if (completed) {
            markTaskCompleted(taskId)
        } else {
            updateTaskProgress(taskId, progress)
        }
    }

    /**
     * Ids that match no task, or match a task that is not a DirectiveTask, are ignored.
     */
    fun completeTaskById(taskId: String) {
        (programState.value.value?.tasks
            ?.firstOrNull { it.id == taskId } as? DirectiveTask)
            ?.let { task ->
                completeTask(task)
            }
    }

    private fun markTaskCompleted(taskId: String) {
        programState.update { current ->
            current.completeProgramTask(taskId)
        }
    }

    /**
     * On success the task is marked complete locally without reloading; on failure the screen gets
     * a TaskCompleteFailure event.
     */
    fun completeTask(task: Task2) {
        viewModelScope.launch {
            taskCompleteUseCase.syncChallenge(task)
                .onSuccess { markTaskCompleted(task.id) }
                .onFailure { _events.emit(ChallengeActionResult.TaskCompleteFailure) }
        }
    }

    /**
     * Clearing selectedDayIndex to null means a later selectProgram with the same day index emits
     * again and reloads.
     */
    fun clearState() {
        programId = null
        programState.value = ViewState.Loading()
        selectedDayIndex.value = null
        todayIndex.value = null
        selectedTab.value = ProgramTab.default()
    }

    /**
     * Setting Loading first shows the loading state and makes selectDay ignore taps until the load
     * finishes. On success, benefits are assigned to the program before it is wrapped into the
     * state.
     */
    private suspend fun loadProgramDetail(programId: String, dayIndex: Int) {
        programState.value = ViewState.Loading()
        programState.value = wrapResult(
            programsRepository.loadProgramDetail(programId, dayIndex).map {
                benefitUseCase.assignBenefitsToProgram(it)
            }
        )
    }
}
