/*
 * Drives the task-selection step of joining a challenge. loadSelection stores the repository
 * result in viewState, and the challenge's days, name and user-input flag in their own fields.
 * observeSelectionTasks turns each successful result into Tasks, which onTaskListReceived groups
 * and whose mandatory or recommended members it adds to selectedIds. collectTaskLists turns every
 * new selectedIds value into a JoinState sent through uiChannel. loadChallenge and fetchTasks run
 * independently and report through eventsFlow and liveData.
 */
package com.norvolio.wannawell.ui.challenge.join

import javax.inject.Inject
import dagger.hilt.android.lifecycle.HiltViewModel
import android.util.Log
import androidx.annotation.CheckResult
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.challenge.repository.ChallengeRepository
import com.apollographql.apollo3.exception.ApolloException
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.norvolio.wannawell.model.Tasks
import app.common.AppState
import app.common.TimeOfDay
import app.extensions.isNotEmptyCollection
import app.extensions.isNotNullLiteral
import app.ui2.HealthPermissionManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.json.JSONArray
import app.onboarding.ResultUtils
import ui.shared.state.ViewState
import state.filterSuccess
import usersettings.UserSettingsRepository
import app.graphql.GetSelectionTaskListQuery

@HiltViewModel
class TaskSelectionViewModel @Inject constructor(
    private val challengeRepository: ChallengeRepository,
    private val userSettingsRepository: UserSettingsRepository
) : ViewModel() {
    /**
     * A set of tasks sharing one groupId, of which at least one must be selected; putIntoGroup
     * fills it from tasks whose hasGroupIncludeMandatory is true.
     */
    data class TaskGroup(
        val groupId: String,
        val groupName: String,
        val tasks: List<Tasks>
    )

    /**
     * Written only by fetchTasks, through postValue.
     */
    private val liveData: MutableLiveData<ViewState<Any?>> by lazy { MutableLiveData() }
    /**
     * Starts as null, and the filterNotNull in observeSelectionTasks skips that value, so
     * conversion only begins after loadSelection emits.
     */
    private val viewState = MutableStateFlow<ViewState<GetSelectionTaskListQuery.Data>?>(null)
    private val eventsFlow: MutableSharedFlow<Any> by lazy { MutableSharedFlow() }
    /**
     * Being a StateFlow, it skips a new value equal to the current one, so re-adding ids already
     * selected triggers no new JoinState.
     */
    private val selectedIds = MutableStateFlow<List<String>>(emptyList())
    /**
     * Has no replay, so only collectors already subscribed when onTaskListReceived emits receive
     * the list.
     */
    private val taskListFlow = MutableSharedFlow<List<Tasks>>()
    /**
     * A rendezvous channel: send suspends until a uiEvents collector takes the event, and each
     * event reaches only one collector.
     */
    private val uiChannel = Channel<Any>()
    private val uiEventFlow = uiChannel.receiveAsFlow()
    private var userInputsPresent: Boolean = false

    /**
     * Replaced as a whole by onTaskListReceived and read by groupsWithoutSelected when a selection
     * is validated.
     */
    private var taskGroups: Map<String, TaskGroup> = emptyMap()

    private val challengeDays = MutableStateFlow(0)
    private val challengeName = MutableStateFlow<String?>(null)

    /**
     * Both collectors start at construction, so selection changes are validated from the first one
     * onward.
     */
    init {
        observeSelectionTasks()
        collectTaskLists()
    }

    /**
     * Observe the tasks we are currently selecting
     */
    private fun observeSelectionTasks() {
        // Runs on Default because the JSON round trip below is CPU work.
        viewModelScope.launch(Dispatchers.Default) {

            //check if the fetched data filtered with success Filter..
            viewState.filterNotNull().filterSuccess()
                .map { taskList ->
                    taskList.getSelectionTaskList.orEmpty().toMutableList()
                }
                .map { list ->
                    try {
                        // Rebuilds the raw query items as a JSONArray and parses that with Gson
                        // into Tasks; on failure it reports TasksCouldNotLoaded and returns null,
                        // which filterNotNull drops.
                        Gson().fromJson<MutableList<Tasks>>(
                            JSONArray(list).toString(),
                            object : TypeToken<List<Tasks>>() {}.type
                        )
                    } catch (e: Exception) {
                        Log.e("TaskSelectionViewModel", "collectTaskList: convert ${e.message}")
                        uiChannel.send(JoinState.JoinError.TasksCouldNotLoaded)
                        null
                    }
                }
                .filterNotNull()
                .catch { e ->
                    Log.e("TaskSelectionViewModel", "collectTaskList: catch ${e.message}")
                    // A failed conversion is handled in the map above and keeps the flow running;
                    // after catch the flow completes.
                    uiChannel.send(JoinState.JoinError.TasksCouldNotLoaded)
                }
                .collect  {
                    val tasksList = it
                    onTaskListReceived(tasksList)
                }
        }
    }

    /**
     * We check if any group requirements was selected of any task
     */
    private fun collectTaskLists() {
        viewModelScope.launch {
            // Each distinct selection is resolved and sent; since send suspends until the UI
            // collects, a selection changed meanwhile is conflated to its latest value.
            selectedIds.collect { taskIds ->
                val state = resolveJoinState(taskIds)
                uiChannel.send(state)
                Log.d("TaskSelectionViewModel", "collectTaskList: $taskIds")
                AppState.setFavorites(taskIds)
            }
        }
    }

    /**
     * Resolves the join state for the selected task ids
     */
    private suspend fun resolveJoinState(
        taskIds :List<String>
    ): JoinState {

        // Checks run in order: empty selection, then unsatisfied groups, then tracked tasks.
        // Example: selecting only "a" with groups g1{a,b} and g2{c} leaves g2 unsatisfied, giving
        // GroupRequiredSelectionNotSatisfied with g2's name.
        val validationResult = when {
            taskIds.isEmpty() -> JoinState.JoinError.NoTaskSelected
            else -> {
                val missingGroups = groupsWithoutSelected(taskIds)
                if (missingGroups.isNotEmpty()) {
                    JoinState.JoinError.GroupRequiredSelectionNotSatisfied(
                        missingGroups.values.map { it.groupName }
                    )
                } else if (hasTrackedTasksSelected()) {
                    JoinState.TaskSelectionHasTrackableTasks
                } else {
                    JoinState.TaskSelectionHasNoProblem
                }
            }
        }
        return validationResult

    }

    /**
     * Starts from a copy of all groups and removes each group containing any selected id; what
     * remains lacks a selection. With an empty selection every group is returned.
     */
    private suspend fun groupsWithoutSelected(selected: List<String>): Map<String, TaskGroup> = withContext(Dispatchers.Default) {
        val remainingGroups = taskGroups.toMutableMap()

        taskGroups.forEach { (groupId, group) ->
            if (selected.isEmpty()) return@forEach
            if(selected.any { it in group.tasks.map { t -> t.id } }) {
                remainingGroups.remove(groupId)
            }
        }

        return@withContext remainingGroups

    }
    /**
     * Reads selectedIds.value, the current selection, rather than the list passed to
     * resolveJoinState; true when any selected id matches a tracked task id.
     */
    private fun hasTrackedTasksSelected(): Boolean {
        val trackedIds = HealthPermissionManager.trackedTasks()
        return selectedIds.value.any { selectedId ->
            trackedIds.any { it.taskId == selectedId }
        }
    }


    /**
     * Groups every task and collects the mandatory or recommended ones in one pass. taskGroups is
     * assigned before selectRequired so the selection change it causes is validated against the
     * new groups.
     */
    private suspend fun onTaskListReceived(taskList: List<Tasks>) {
        val mandatoryAndRecommendedTasksList = ArrayList<Tasks>()

        val groups = HashMap<String, TaskGroup>()

        taskList.forEach { task ->
            groupTask(task, groups)
            collectRequired(task, mandatoryAndRecommendedTasksList)
        }
        taskGroups = groups
        selectRequired(mandatoryAndRecommendedTasksList)

        Log.e("TaskSelectionViewModel", "onTaskListReceived: challengeTasks" + mandatoryAndRecommendedTasksList.size)
        // Only the mandatory and recommended tasks are emitted, not the full list.
        taskListFlow.emit(mandatoryAndRecommendedTasksList)

    }

    /**
     * Select all required tasks
     *
     * 1) Add them to the selection Ids
     *
     *
     */
    private fun selectRequired(tasks: List<Tasks>) {
        appendIds(selectedIds, tasks.map { it.id })
    }

    /**
     * Appends, then drops duplicates keeping first occurrence: ["a","b"] plus ["b","c"] becomes
     * ["a","b","c"].
     */
    private fun appendIds(flow: MutableStateFlow<List<String>>, ids: List<String>) {
        flow.value += ids
        flow.value = flow.value.toSet().toList()
    }

    /**
     * Collect all required tasks into the given list
     */
    private fun collectRequired(task: Tasks, collectionList: MutableList<Tasks>) {
        // A task qualifies if either flag is set.
        if (task.isRecommendedTasks || task.mandatory) {
            collectionList.add(task)
        }
    }


    /**
     * Group some tasks together
     * We would group stuff together if we need to select at least one of them
     */
    private fun groupTask(task: Tasks, map: HashMap<String, TaskGroup>) {
        val id = task.groupId
        if (isNotNullLiteral(id)) {
            putIntoGroup(id!!, task, map)
        }
    }

    private fun putIntoGroup(id: String, task: Tasks, map: HashMap<String, TaskGroup>) {
        // Tasks with hasGroupIncludeMandatory false or null never form or join a group. The group
        // name comes from the first task seen with that id, and later tasks are appended through
        // copy.
        if (task.hasGroupIncludeMandatory == true) {
            val group = map[id]
            if (group != null) {
                map[id] = group.copy(
                    tasks = group.tasks + task
                )
            } else {
                map[id] =
                    TaskGroup(
                        id,
                        task.groupName ?: "",
                        listOf(task)
                    )
            }
        }
    }

    /**
     * These accessors expose the mutable flows as read-only types.
     */
    fun observeTaskList(): SharedFlow<List<Tasks>> = taskListFlow

    fun observeChallengeName(): StateFlow<String?> = challengeName


    /**
     * Delivers JoinState values and task-loading errors from uiChannel.
     */
    @CheckResult
    fun uiEvents(): Flow<Any> {
        return uiEventFlow
    }

    @CheckResult
    fun observeEvents(): MutableSharedFlow<Any> {
        return eventsFlow
    }

    @CheckResult
    fun hasUserInputs() = userInputsPresent

    /**
     * Emits Loading, then the wrapped join result, on eventsFlow; a null selection is sent as an
     * empty list.
     */
    fun loadChallenge(
        id: String,
        selectedIds: List<String>?,
        days: Int,
        challengeName: String,
        timeOfDay: TimeOfDay?
    ) = viewModelScope.launch {

        eventsFlow.emit(ViewState.Loading())

        val result = challengeRepository.joinChallenge(
            challengeId = id,
            selectedIds = selectedIds.orEmpty(),
            challengeDays = days,
            joinText = challengeName,
            timeOfDay = timeOfDay
        )

        eventsFlow.emit(ResultUtils.wrapResult(result))

    }


    /**
     * Posts Loading, then the wrapped result; only ApolloException is caught and turned into an
     * Error state.
     */
    fun fetchTasks(
        challengeId: String,
        taskIds: List<String>
    ) = viewModelScope.launch {

        liveData.postValue(ViewState.Loading())

        try {
            val tasks = challengeRepository.fetchSelectionTasks(
                challengeId,
                taskIds
            )
            liveData.postValue(ResultUtils.wrapResult(tasks))
            Log.d("TaskSelectionViewModel", tasks.toString())
        } catch (e: ApolloException) {
            Log.e("TaskSelectionViewModel", "Failure", e)
            liveData.postValue(ViewState.Error("Error fetching characters"))
        }

    }



    /**
     * Stores the selection first, then reads the challenge detail. Days, name and the user-input
     * flag are set before viewState receives the result. A failed detail fetch yields null through
     * getOrNull and leaves those values unchanged.
     */
    fun loadSelection(
        challengeId: String,
        taskIds: List<String>
    ) = viewModelScope.launch {

        viewState.emit(ViewState.Loading())

        try {

            val tasks = challengeRepository.updateTaskSelection(
                challengeId,
                taskIds
            )

            val detail = challengeRepository.fetchActiveChallengeDetail(
                challengeId
            ).getOrNull()

            detail?.challenge?.apply {
                this@TaskSelectionViewModel.challengeDays
                    .emit(challengeDaysDefault ?: 0)
                this@TaskSelectionViewModel.challengeName
                    .emit(challengeDaysText)
                userInputsPresent = isNotEmptyCollection(this.userInputs)
            }

            viewState.emit(ResultUtils.wrapResult(tasks))

            Log.d("TaskSelectionViewModel", tasks.toString())
        } catch (e: ApolloException) {
            Log.e("TaskSelectionViewModel", "Failure", e)
            viewState.emit(ViewState.Error("Error fetching characters"))
        }

    }

    /**
     * Turns on email notifications through the settings repository.
     */
    fun enableEmailNotifications() {
        userSettingsRepository.setEmailEnabled(true)
    }

    /**
     * Current value of the challengeDays flow, taken at call time.
     */
    fun challengeDaysValue()= challengeDays().value
    fun challengeDays(): StateFlow<Int> = challengeDays

}
