package com.norvolio.wannawell.ui.components.task

import app.bottomsheet.BaseFragment
import app.directive2.AutoCountDownTaskCardAction
import app.directive2.AutoCountDownTaskCardArgsBuilder
import app.directive2.DirectiveTaskArgBuilder
import app.directive2.DirectiveTaskClickAction
import app.directive2.WaterTrackerCallbacks
import app.taskcard.TaskCardConfig
import app.taskcard.TaskCardFactory
import app.taskcard.create
import app.taskcard.createTaskCard as createTaskCardAdapter

/** The task card list of a challenge, program, serial or mini challenge screen. */
typealias TaskAdapter = app.taskcard.TaskCardAdapter

/** The card callbacks of a task screen, by card kind. */
class TaskCardCallbacks internal constructor(private val config: TaskCardConfig) {

    /** Clicks on a to-do card and on its complete button. */
    class DirectiveCallbacks internal constructor(private val args: DirectiveTaskArgBuilder) {
        fun setOnClick(block: DirectiveTaskClickAction) = args.onClick(block)
        fun setOnComplete(block: DirectiveTaskClickAction) = args.onComplete(block)
        fun setOnChallengeNameClicked(block: DirectiveTaskClickAction) = args.onChallengeNameClicked(block)
    }

    /** The end of a fasting countdown card. */
    class CountDownCallbacks internal constructor(private val args: AutoCountDownTaskCardArgsBuilder) {
        fun setOnCountdownFinished(block: AutoCountDownTaskCardAction) = args.onCountdownFinished(block)
    }

    fun directive(block: DirectiveCallbacks.() -> Unit) = config.setTitleStyle { DirectiveCallbacks(this).block() }

    fun waterTracker(block: WaterTrackerCallbacks.() -> Unit) = config.setProgressStyle(block)

    fun autoCountDown(block: CountDownCallbacks.() -> Unit) = config.setButtonStyle { CountDownCallbacks(this).block() }
}

/**
 * The card factory of a task screen. [extended] cards also name the challenge a task belongs to;
 * a screen of one challenge's own tasks leaves it off.
 */
fun taskCardFactory(extended: Boolean = true, block: TaskCardCallbacks.() -> Unit): TaskCardFactory =
    create(showParentChallengeName = extended) { TaskCardCallbacks(this).block() }

/** The task card adapter of [taskCardFactory], tied to the fragment's view. */
fun BaseFragment.createTaskCard(taskCardFactory: TaskCardFactory) = createTaskCardAdapter(taskCardFactory)
