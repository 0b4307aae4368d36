package com.norvolio.wannawell.ui.profile.settings.editGoal

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import model.GoalItem
import ui.shared.state.ViewState

// The view model's flows under the property names the goal-editing screen reads.
val EditGoalsViewModel.eventFlow: Flow<Any> get() = getEventFlow()
val EditGoalsViewModel.readableEvents: SharedFlow<ViewState<*>> get() = getReadableEvents()
val EditGoalsViewModel.goalsStateFlow: StateFlow<List<GoalItem>> get() = getGoalsStateFlow()
val EditGoalsViewModel.hasChangesFlow: Flow<Boolean> get() = getHasChangesFlow()

/** The goal selection states as values (their single instances), as the screen and its view model use them. */
object GoalSelectionStates {
    val NoGoalsSelected: GoalSelectionState = GoalSelectionState.NoGoalsSelected.INSTANCE
    val SelectionLimitExceeded: GoalSelectionState = GoalSelectionState.SelectionLimitExceeded.INSTANCE
}
