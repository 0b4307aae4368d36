package com.norvolio.wannawell.ui.onboarding.journey

import app.goalmodel.GoalSelectionMessage

/** A goal of the goals step: the goal pickers' model. */
typealias GoalModel = app.goalmodel.GoalItem

/** Whether the goals step may move on, from GoalSelector.computeSelectionFlags. */
fun Pair<Boolean, GoalSelectionMessage?>.canProceed(): Boolean = first
