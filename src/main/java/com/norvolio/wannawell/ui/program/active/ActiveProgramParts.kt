package com.norvolio.wannawell.ui.program.active

import calendar.day.DayUIModel
import ui.shared.state.ViewState

fun ProgramTab.Companion.default(): ProgramTab = defaultTab()

fun ProgramTab.Companion.fromPosition(position: Int): ProgramTab = fromIndex(position)

/** The value of a success, else null. */
val <T> ViewState<T>.value: T? get() = data

/** The program day the card shows. */
val DayUIModel.index: Int get() = day

/** True while the program loads. */
val ActiveProgramViewModel.isLoadingFlow get() = notEmptyFlow

/** The generic error snackbar on [view]. */
fun androidx.fragment.app.Fragment.showErrorMessage(view: android.view.View) =
    app.extensions.showSnackbar(getString(com.norvolio.wannawell.R.string.somethig_went_wrong), view)

/** The day strip: the program's days and today's index. */
val ActiveProgramViewModel.progressFlow get() = dayStatusFlow

/** A tap on a to-do card opens it; the complete button completes it. */
fun com.norvolio.wannawell.ui.components.task.TaskCardCallbacks.DirectiveCallbacks.setOnTitleClick(
    block: app.directive2.DirectiveTaskClickAction
) = setOnClick(block)

fun com.norvolio.wannawell.ui.components.task.TaskCardCallbacks.DirectiveCallbacks.setOnTitleCompleteClick(
    block: app.directive2.DirectiveTaskClickAction
) = setOnComplete(block)

/** The names of the program's goals. */
fun app.challenge4.Program.goals(): List<String> = goals.map { it.name }

fun app.challenge4.Program.goalItems(): List<app.goal.Goal> = goals
