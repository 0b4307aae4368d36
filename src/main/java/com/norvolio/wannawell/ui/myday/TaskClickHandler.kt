/*
 * Forwards a clicked DirectiveTask to MyDayFragment.onTaskClicked as a plain function.
 */
package com.norvolio.wannawell.ui.myday

import app.challenge.model.DirectiveTask

internal class TaskClickHandler(
    private val fragment: MyDayFragment,
) : (DirectiveTask) -> Unit {

    override fun invoke(task: DirectiveTask) = fragment.onTaskClicked(task)
}
