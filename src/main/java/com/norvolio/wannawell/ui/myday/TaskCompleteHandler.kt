/*
 * Forwards a DirectiveTask completion tap to MyDayFragment.onTaskCompleteClicked as a plain
 * function callback.
 */
package com.norvolio.wannawell.ui.myday

import app.challenge.model.DirectiveTask

internal class TaskCompleteHandler(
    private val fragment: MyDayFragment,
) : (DirectiveTask) -> Unit {

    override fun invoke(task: DirectiveTask) = fragment.onTaskCompleteClicked(task)
}
