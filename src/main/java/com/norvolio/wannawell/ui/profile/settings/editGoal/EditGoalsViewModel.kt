/*
 * Backs the goal-editing screen: it loads goal items into a state flow, applies each toggle
 * through GoalSelector, and on submit either saves the selected goals or reports why it did not.
 * The loaded list is also kept as a snapshot, and hasChangesFlow compares the live list against
 * it, so reloadGoals should run first. Validation messages go out through a channel, while save
 * progress goes out as ViewState values.
 */
package com.norvolio.wannawell.ui.profile.settings.editGoal

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import goals.GoalSelector
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import model.Goal2
import model.GoalItem
import model.GoalState
import model.SelectionOutcome
import app.notification.EventBus
import notification.createPublisher
import app.profile.ProfileViewModel2
import ui.shared.state.ViewState
import com.norvolio.wannawell.ui.profile.settings.editGoal.GoalSelectionStates as GoalSelectionState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class EditGoalsViewModel @Inject constructor(
    private val userProfileUseCase: ProfileViewModel2,
    private val eventbus: EventBus,
    private val selectGoalUseCase: GoalSelector,
) : ViewModel() {

    /**
     * Snapshot of the last loaded list. It stays empty until reloadGoals completes, so any checked
     * goal counts as a change before then.
     */
    private var goals: List<GoalItem> = emptyList()
    private val goalsState: MutableStateFlow<List<GoalItem>> = MutableStateFlow(emptyList())

    // Compares the currently checked goal ids with the ones checked in the last loaded list
    private val hasChangesFlow: Flow<Boolean> = goalsState
        .map { list -> list.filter { it.isChecked }.map { it.goal2 }.map { it.goal }.map { it.id } }
        .map { current -> current != goals.filter { it.isChecked }.map { it.goal2 }.map { it.goal }.map { it.id } }

    /**
     * A default Channel has no buffer, so send suspends until the screen receives the event and
     * nothing is dropped.
     */
    private val eventSharedFlow: Channel<Any> = Channel()
    private val eventFlow: Flow<Any> = eventSharedFlow.receiveAsFlow()

    private val goalsUpdatedEvent = createPublisher()

    /**
     * With no replay or buffer, values emitted while nobody collects are lost, including Loading
     * and Success.
     */
    private val eventChannel: MutableSharedFlow<ViewState<*>> by lazy { MutableSharedFlow() }

    fun getReadableEvents(): SharedFlow<ViewState<*>> = eventChannel
    fun getEventFlow(): Flow<Any> = eventFlow
    fun getGoalsStateFlow(): StateFlow<List<GoalItem>> = goalsState
    fun getHasChangesFlow(): Flow<Boolean> = hasChangesFlow

    fun updateGoal(statefulGoal: GoalItem) {
        viewModelScope.launch {
            // The selector returns the whole new list plus an outcome, and the state is replaced
            // with that list rather than patched.
            val result = selectGoalUseCase.onGoalToggled(statefulGoal, goalsState.value)
            goalsState.update { result.updatedGoals }

            when (result.selection) {
                SelectionOutcome.NoneSelected -> {
                    // Nothing to report
                }
                SelectionOutcome.LimitExceeded -> {
                    eventSharedFlow.send(GoalSelectionState.SelectionLimitExceeded)
                }
            }
        }
    }

    fun submitGoals() {
        // Flags are read from the current list before launching. Because hasChanges is checked
        // first, a changed list is saved even if the selection outcome is LimitExceeded; if
        // neither applies, nothing is emitted.
        val (hasChanges, selection) = selectGoalUseCase.computeSelectionFlags(goalsState.value)
        viewModelScope.launch {
            when {
                hasChanges -> {
                    saveSelectedGoals()
                }
                selection == SelectionOutcome.LimitExceeded -> {
                    eventSharedFlow.send(GoalSelectionState.SelectionLimitExceeded)
                }
                selection == SelectionOutcome.NoneSelected -> {
                    eventSharedFlow.send(GoalSelectionState.NoGoalsSelected)
                }
            }
        }
    }

    private suspend fun saveSelectedGoals() {
        eventChannel.emit(ViewState.Loading())
        // Only items whose state is Selected are sent, while hasChangesFlow compares isChecked
        // instead.
        val selectedGoals = getSelectedGoalIds()
        val selectedGoalIds = selectedGoals.map { it.goal }

        val response = userProfileUseCase.updateItems(selectedGoalIds, true)
        // tryEmit does not suspend. Success carries the Goal2 objects themselves, not just their
        // goal values.
        if (response.isSuccess) {
            eventbus.tryEmit(EventBus.Event.FeedRefreshed(goalsUpdatedEvent))
            eventChannel.emit(ViewState.Success(selectedGoals))
        }
        if (response.exceptionOrNull() != null) {
            eventChannel.emit(ViewState.Error<Nothing>("Error updating goals"))
        }
    }

    private fun getSelectedGoalIds(): List<Goal2> {
        return goalsState.value.filter { it.state == GoalState.Selected }.map { it.goal2 }
    }

    fun reloadGoals() {
        viewModelScope.launch {
            loadGoalsFromUseCase()
        }
    }

    private suspend fun loadGoalsFromUseCase() {
        // The snapshot is assigned before the emit, so the change check sees matching lists and
        // yields false.
        goals = selectGoalUseCase.loadGoalStates()
        goalsState.emit(goals)
    }
}
