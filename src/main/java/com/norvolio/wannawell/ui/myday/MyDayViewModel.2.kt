/*
 * Drives the day screen: it holds the week's dates and the selected day, loads that day's tasks
 * into a ViewState, and turns them into list sections and calendar cells. refresh starts a
 * collector on the selected day, and that collector reloads the tasks whenever the day changes.
 * Completing a task or changing a water count goes through taskCompleteUseCase, then edits the
 * held state without a reload. Observers started in init either edit that state, reload the
 * selected day or restart the collector. Errors reach the screen as one-shot events through a
 * channel.
 */
package com.norvolio.wannawell.ui.myday

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import challenges.ChallengeProgressUseCase
import app.common.DateUtils
import app.content.Tier
import app.notification.EventBus
import events.TaskCompleteError
import events.WaterUpdateError
import extensions.withWaterCount
import extensions.withoutTask
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import app.onboarding.wrapResult as toViewState
import app.myday.MyDay
import app.mood.model.Mood
import app.mood.model.TimePeriod
import app.mood.HomeViewModel as MoodToolbarUseCase
import app.calendar.DayNavigator as MyDayUseCase
import app.profile.UserPremiumUseCase
import app.network.GraphqlClient as Repository
import app.myday2.MyDaySection as MySectionItemUi
import app.myday2.buildMyDaySections
import ui.shared.state.ViewState
import app.challenge.model.DirectiveTask as SimpleTask
import task.Task
import app.challenge.model.WaterTrackerTask
import app.challenge.sync2.ChallengeSync as TaskCompleteUseCase
import utils.combinePair
import kotlin.text.orEmpty as toUiText
import java.util.Date
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import javax.inject.Named
import app.home.ui.SectionListItem
import app.challenge.model.ActiveTasksGroup
import app.community.Community
import app.challenge.model.WaterTrackerTask as GlassTask
import calendar.day.CalendarDayUIModel
import kotlinx.coroutines.flow.distinctUntilChanged

@HiltViewModel
class MyDayViewModel @Inject constructor(
    private val moodToolbarUseCase: MoodToolbarUseCase,
    private val myDayUseCase: MyDayUseCase,
    private val taskCompleteUseCase: TaskCompleteUseCase,
    @Named("badgePriority") private val sectionItemComparator: Comparator<*>,
    private val challengeProgressUseCase: ChallengeProgressUseCase,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val eventBus: EventBus
) : ViewModel() {

    // job that follows the selected day and reloads its tasks
    private var job: Job? = null

    /**
     * Dates for the calendar strip; set once from getWeekDates and never changed here.
     */
    private val _tasksResult = MutableStateFlow(myDayUseCase.getWeekDates())
    /**
     * Selected day; it starts at getToday and only setDay changes it. timePeriod, isToday and the
     * removal check all read its current value.
     */
    private val _dayResult = MutableStateFlow(myDayUseCase.getToday())

    /**
     * The loaded day. loadDay replaces it wholesale, while task removals and water counts edit it
     * through update.
     */
    private val _sp = MutableStateFlow<ViewState<MyDay>>(ViewState.Loading())

    /**
     * Marks each week date whose calendar day matches the selected day, at any time of day. It is
     * not a StateFlow, so each collector runs its own combine.
     */
    val uiState = combinePair(_tasksResult, _dayResult)
        .map { (days, day) -> days.map { CalendarDayUIModel(it, isSameDay(it, day)) } }

    private val selectedItemState = MutableStateFlow<SelectedItem?>(null)

    /**
     * Rebuilds the sections when the loaded day or the selection changes. A payload that isn't a
     * MyDay, such as one with no data, falls back to MyDay.empty(). timePeriod is read at build
     * time. Eager sharing keeps listState.value current even with no collectors.
     */
    val listState: StateFlow<MyDayListState> = combine(
        uiStateFlow
            .map { it.data as? MyDay }
            .map { myDay -> buildMyDaySections(myDay ?: MyDay.empty(), sectionItemComparator as Comparator<SectionListItem>, timePeriod()) },
        selectedItemState,
        { sections, selected -> MyDayListState.create(sections, selected) }
    ).stateIn(viewModelScope, SharingStarted.Eagerly, MyDayListState.empty())

    /**
     * moodFlow is the toolbar's profileState and messageFlow its dailyMood; see the extensions at
     * the end.
     */
    val moodFlow = moodToolbarUseCase.moodState
    val messageFlow = moodToolbarUseCase.messageState

    /**
     * The default capacity is rendezvous, so send suspends until the screen receives.
     * receiveAsFlow hands each event to a single collector.
     */
    private val _eventBusFlow = Channel<Any>()
    val eventBusFlow = _eventBusFlow.receiveAsFlow()

    val uiStateFlow: StateFlow<ViewState<MyDay>>
        get() = _sp

    /**
     * Observers start here, but the day's tasks load only once refresh runs, because only
     * reloadDay collects the selected day.
     */
    init {
        viewModelScope.launch {
            moodToolbarUseCase.loadMood()
        }
        observeEventBusTasks()
        observeEventBusMoods()
        observeEventBusRemovals()
        observeEventBusCompletions()
        observeEventBusWater()
        observeEventBusMessages()
        observeEventBusReloads()
    }

    /**
     * Forwards amount, which may be null, to updateAvatar on the toolbar use case.
     */
    fun updateWaterCount(amount: Int?) {
        viewModelScope.launch {
            moodToolbarUseCase.updateWaterCount(amount)
        }
    }

    /**
     * Cancels the previous collector first, so only one follows _dayResult. The new one gets the
     * current day at once from the StateFlow and loads it.
     */
    fun refresh() {
        viewModelScope.launch {
            job?.cancel()
            job = reloadDay()
        }
    }

    /**
     * Compares by calendar day, so another time on the selected day is ignored. A load follows
     * only if refresh has started the collector.
     */
    fun setDay(day: Date) {
        if (isSameDay(day, selectedDate())) return
        viewModelScope.launch {
            _dayResult.emit(day)
        }
    }

    fun setMood(mood: Mood) {
        viewModelScope.launch {
            moodToolbarUseCase.saveMood(mood)
        }
    }

    /**
     * Mood picks reload the toolbar only while today is selected. collectLatest drops a load still
     * running when the next pick arrives.
     */
    private fun observeEventBusMoods() {
        viewModelScope.launch {
            eventBus.eventFlow
                .filterIsInstance<EventBus.Event.MoodSelected>()
                .filter { isToday() }
                .collectLatest {
                    moodToolbarUseCase.loadMood()
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        job?.cancel()
    }

    // reloads the tasks every time the selected day changes
    private fun reloadDay(): Job {
        // collectLatest cancels a loadDay still in flight when the day changes, so a slow answer
        // for the old day is dropped.
        return viewModelScope.launch {
            _dayResult.collectLatest(::loadDay)
        }
    }

    private suspend fun loadDay(
        date: Date,
        policy: Repository.FetchPolicy = Repository.FetchPolicy.NETWORK_FIRST
    ) {
        // Loading goes out first, so the screen shows loading while the request runs.
        _sp.emit(ViewState.Loading())
        // Every caller shown uses NETWORK_FIRST: the day collector through the default, refreshDay
        // explicitly.
        val result = myDayUseCase.loadDay(date, policy)
        _sp.emit(result.toViewState())
    }

    /**
     * Runs in the calling observer's coroutine, not in the day collector, so a later day change
     * does not cancel it.
     */
    private suspend fun refreshDay() {
        loadDay(selectedDate(), Repository.FetchPolicy.NETWORK_FIRST)
    }

    private fun selectedDate(): Date {
        return _dayResult.value
    }

    /**
     * Example: with now on the 10th, selecting the 9th gives Past and the 11th gives Future.
     * Present is the fallback when no check holds.
     */
    private fun timePeriod(): TimePeriod {
        return when {
            isToday() -> TimePeriod.Present
            isPast() -> TimePeriod.Past
            isFuture() -> TimePeriod.Future
            else -> TimePeriod.Present
        }
    }

    /**
     * Searches only the held state. With no data it returns null, and the first task with the id
     * across all groups wins.
     */
    private fun findTask(id: String): Task? {
        val myDay = uiStateFlow.value.data as MyDay?
        val sections = myDay?.sections ?: emptyList()
        return sections.map { it.tasks }.flatten().firstOrNull { it.id == id }
    }

    private fun isFuture(): Boolean {
        return DateUtils.isAfterDay(selectedDate(), myDayUseCase.currentDate())
    }

    private fun isPast(): Boolean {
        return DateUtils.isBeforeDay(selectedDate(), myDayUseCase.currentDate())
    }

    private fun isSameDay(date: Date, otherDate: Date): Boolean {
        return DateUtils.isSameDay(date, otherDate)
    }

    /**
     * The mood and water observers also use this as a gate.
     */
    fun isToday(): Boolean {
        return isSameDay(selectedDate(), myDayUseCase.currentDate())
    }

    /**
     * Drops the task from the held day without a reload. Events without a task id are skipped.
     */
    private fun observeEventBusTasks() {
        viewModelScope.launch {
            eventBus.eventFlow
                .filterIsInstance<EventBus.Event.TaskSelected>()
                .map { it.taskId }
                .filterNotNull()
                .collectLatest(::removeTask)
        }
    }

    /**
     * Reloads only when the removal's date falls on the selected calendar day.
     */
    private fun observeEventBusRemovals() {
        viewModelScope.launch {
            eventBus.eventFlow
                .filterIsInstance<EventBus.Event.Removals>()
                .map { it.date }
                .collectLatest { date ->
                    if (isSameDay(date, _dayResult.value)) refreshDay()
                }
        }
    }

    /**
     * Only events flagged as completed trigger a reload.
     */
    private fun observeEventBusCompletions() {
        viewModelScope.launch {
            eventBus.eventFlow
                .filterIsInstance<EventBus.Event.Completions>()
                .filter { it.isCompleted }
                .collectLatest {
                    refreshDay()
                }
        }
    }

    /**
     * Progress from elsewhere is applied to the held state only while today is selected, as a
     * water count for that task id.
     */
    private fun observeEventBusWater() {
        viewModelScope.launch {
            eventBus.eventFlow
                .filterIsInstance<EventBus.Event.TaskProgressed>()
                .filter { isToday() }
                .collectLatest {
                    setWaterCount(it.taskId, it.progress)
                }
        }
    }

    /**
     * A null message becomes an empty string before it is wrapped.
     */
    private fun observeEventBusMessages() {
        viewModelScope.launch {
            eventBus.eventFlow
                .filterIsInstance<EventBus.Event.Error>()
                .map { it.message.toUiText() }
                .collectLatest { text ->
                    _eventBusFlow.send(TaskCompleteError(text))
                }
        }
    }

    // the day is loaded again when the premium state, a mini challenge followed or the goals change
    private fun observeEventBusReloads() {
        // refresh cancels and restarts the day collector, which reloads the selected day at once.
        viewModelScope.launch {
            eventBus.eventFlow
                .filter { it is EventBus.Event.NotificationsToggled || it is EventBus.Event.ValsaRioToggled || it is EventBus.Event.GoalsUpdated }
                .collectLatest { refresh() }
        }
    }

    /**
     * Read when called, not observed.
     */
    fun isPremium(): Boolean {
        return userPremiumUseCase.hasPremiumAccess()
    }

    /**
     * A null header leaves the previous selection in place. Otherwise the selection is replaced
     * and listState rebuilds.
     */
    fun setSelectedItem(item: MySectionItemUi.Header?, userClick: Boolean = true) {
        if (item != null)
            selectedItemState.value = SelectedItem(item, userClick)
    }

    val selectedItem: SelectedItem? get() = selectedItemState.value

    /**
     * Header rows of the list that listState currently holds, in list order.
     */
    val filteredTasks: List<MySectionItemUi.Header> get() {
        return listState.value.sections.filterIsInstance<MySectionItemUi.Header>()
    }

    /**
     * Works only on a WaterTrackerTask already held in the day. The held task is sent, not the
     * caller's copy. On success, the boolean from the use case says whether the task is now
     * complete.
     */
    fun updateWaterTask(id: String, count: Int) {
        val task = findTask(id) ?: return
        val waterTask = task as? WaterTrackerTask ?: return
        viewModelScope.launch {
            taskCompleteUseCase.setWaterTrackCount(waterTask, count)
                .onSuccess { completed -> onWaterTaskUpdated(completed, id, count) }
                .onFailure { error ->
                    _eventBusFlow.send(WaterUpdateError(error.message.toUiText()))
                }
        }
    }

    /**
     * The count passed on is currentGlass of the task that addGlass returns. updateWaterTask then
     * looks up the held task again by that id.
     */
    fun addWater(waterTrackerTask: WaterTrackerTask) {
        val updated = waterTrackerTask.plusGlass()
        updateWaterTask(updated.id, updated.count)
    }

    /**
     * Same path as addWater, with removeGlass.
     */
    fun removeWater(waterTrackerTask: WaterTrackerTask) {
        val updated = waterTrackerTask.minusGlass()
        updateWaterTask(updated.id, updated.count)
    }

    // a completed water task leaves the list, otherwise only its count changes
    private fun onWaterTaskUpdated(completed: Boolean, id: String, count: Int) {
        if (completed) {
            removeTask(id)
        } else {
            setWaterCount(id, count)
        }
    }

    /**
     * Edits the held state through withWaterCount, with no network call.
     */
    private fun setWaterCount(id: String, count: Int) {
        _sp.update { it.withWaterCount(id, count) }
    }

    fun isTaskOfType(id: String, type: Tier): Boolean {
        return challengeProgressUseCase.isTaskOfTier(id, type)
    }

    /**
     * On success the task is removed from the held day instead of reloading. On failure the list
     * is unchanged and an error event is sent.
     */
    fun completeTask(task: Task) {
        viewModelScope.launch {
            taskCompleteUseCase.completeTask(task)
                .onSuccess { _sp.update { state -> state.withoutTask(task.id) } }
                .onFailure { error ->
                    _eventBusFlow.send(TaskCompleteError(error.message.toUiText()))
                }
        }
    }

    private fun removeTask(itemId: String) {
        _sp.update { it.withoutTask(itemId) }
    }

    /**
     * Completes only a task that is held in the current day and is a SimpleTask. Any other id does
     * nothing.
     */
    fun completeTaskById(taskId: String) {
        val task = findTask(taskId) ?: return
        val simpleTask = task as? SimpleTask ?: return
        completeTask(simpleTask)
    }

    /** The rows the list shows: headers of the day parts, their tasks, then the suggestions. */
    val sectionsFlow = listState.map { it.sections }

    /** The header of the part in view, and whether the user scrolled there. */
    val displayState = listState.map { it.scrolledSection }.distinctUntilChanged()

    /** The coach boards of the day's suggestions, for the ask-a-coach button. */
    val contentFlow = uiStateFlow.map { it.data?.suggestions?.community.orEmpty().filterIsInstance<Community>() }

    /** The list scrolled to [header]; the filter button follows without moving the list. */
    fun updateSelectedHeader(header: MySectionItemUi.Header) = setSelectedItem(header, userClick = true)

    /** A task card's button: the task is completed. */
    fun toggleTask(task: Task) = completeTask(task)
}

/**
 * The extensions below rename use case and task members for this view model; each one forwards to
 * a single member.
 */
private suspend fun MoodToolbarUseCase.loadMood() = loadProfile()

private suspend fun MoodToolbarUseCase.saveMood(mood: Mood) = updateDailyMood(mood)

/** The unread notification count shown on the toolbar's avatar. */
private suspend fun MoodToolbarUseCase.updateWaterCount(count: Int?) = updateAvatar(count)

private val MoodToolbarUseCase.moodState get() = profileState

private val MoodToolbarUseCase.messageState get() = dailyMood

/**
 * The current date behind the Past, Present and Future checks.
 */
private fun MyDayUseCase.currentDate() = now()

private fun GlassTask.plusGlass() = addGlass()

private fun GlassTask.minusGlass() = removeGlass()

/**
 * The count that is sent after addGlass or removeGlass.
 */
private val GlassTask.count get() = currentGlass

/** The day's task groups, and the tasks of a group, as the lookups read them. */
private val MyDay.sections get() = tasks

/**
 * findTask flattens these lists across all groups.
 */
private val ActiveTasksGroup.tasks get() = dailyActiveTasks
