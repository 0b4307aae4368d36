/*
 * Extension functions that give TaskSelectionViewModel and its helpers the names
 * TaskSelectionActivity calls. Each forwards to a member, and two of them narrow or cast the flow
 * they return.
 */
package com.norvolio.wannawell.ui.challenge.join

import android.widget.Button
import app.common.TimeOfDay
import app.extensions.disable as disableButton
import app.extensions.enable as enableButton
import app.graphql.GetActiveChallengeDetailQuery
import app.ui2.HealthPermissionManager
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import ui.shared.state.ViewState

// The names TaskSelectionActivity calls, joined to the members of TaskSelectionViewModel.

fun TaskSelectionViewModel.loadTasks(challengeId: String, taskIds: List<String>) = fetchTasks(challengeId, taskIds)

fun TaskSelectionViewModel.initialize(challengeId: String, taskIds: List<String>) = loadSelection(challengeId, taskIds)

fun TaskSelectionViewModel.recommendedTasks() = observeTaskList()

/**
 * Keeps only JoinState events; any other event from uiEvents is dropped.
 */
fun TaskSelectionViewModel.events(): Flow<JoinState> = uiEvents().filterIsInstance<JoinState>()

fun TaskSelectionViewModel.selectedDaysFlow() = challengeDays()

fun TaskSelectionViewModel.selectedDays() = challengeDaysValue()

/**
 * Casts each event to ViewState<*>; an event of any other type throws ClassCastException in the
 * collector.
 */
fun TaskSelectionViewModel.applyState(): Flow<ViewState<*>> = observeEvents().map { it as ViewState<*> }

fun TaskSelectionViewModel.descriptionFlow() = observeChallengeName()

fun TaskSelectionViewModel.requiresFunnel() = hasUserInputs()

/**
 * Joining goes through loadChallenge with the arguments in the same order; a null selectedIds or
 * timeOfDay is passed on as null.
 */
fun TaskSelectionViewModel.joinChallenge(
    id: String,
    selectedIds: List<String>?,
    days: Int,
    challengeName: String,
    timeOfDay: TimeOfDay?
) = loadChallenge(id, selectedIds, days, challengeName, timeOfDay)

/**
 * After a join, turns email notifications on.
 */
fun TaskSelectionViewModel.onJoinCompleted() = enableEmailNotifications()

fun HealthPermissionManager.Companion.trackedTasks() = getTrackedTasks()

/** The challenge of the detail the task selection reads its days and user inputs from. */
val GetActiveChallengeDetailQuery.Data.challenge get() = getChallenge

/**
 * These are free functions that take the button, so callers can use the imported extensions
 * without a receiver.
 */
internal fun disable(button: Button) = button.disableButton()

internal fun enable(button: Button) = button.enableButton()

