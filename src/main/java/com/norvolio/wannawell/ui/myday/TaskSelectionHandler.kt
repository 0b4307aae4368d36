/*
 * When a directive task is chosen, selects it in the view model by its id.
 */
package com.norvolio.wannawell.ui.myday

import app.directive.DirectiveTaskDetail

class TaskSelectionHandler(private val fragment: MyDayFragment) : (DirectiveTaskDetail) -> Unit {
    override fun invoke(it: DirectiveTaskDetail) {
        fragment.myDayViewModel.selectTask(it.id)
    }
}
