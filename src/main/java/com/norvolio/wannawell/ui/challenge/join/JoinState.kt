/*
 * Describes the outcomes of checking a task selection when joining a challenge: two states without
 * a problem, and a JoinError branch in which one case carries the names of unsatisfied groups.
 */
package com.norvolio.wannawell.ui.challenge.join

sealed class JoinState {
    data object TaskSelectionHasNoProblem: JoinState()
    data object TaskSelectionHasTrackableTasks: JoinState()

    sealed class JoinError: JoinState() {
        data object NoTaskSelected: JoinError()
        data object TasksCouldNotLoaded: JoinError()
        data class GroupRequiredSelectionNotSatisfied(val groupNames: List<String>) : JoinError()
    }
}
