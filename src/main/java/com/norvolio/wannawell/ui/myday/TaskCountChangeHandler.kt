/*
 * Reports a water tracker task's new count to the view model, keyed by the task's id. Only the id
 * and the count are passed on.
 */
package com.norvolio.wannawell.ui.myday

import com.norvolio.wannawell.ui.components.task.detail.waterTracker.WaterTrackerTaskDetail

class TaskCountChangeHandler(private val fragment: MyDayFragment) : (WaterTrackerTaskDetail, Int) -> Unit {
    override fun invoke(task: WaterTrackerTaskDetail, count: Int) {
        fragment.myDayViewModel.updateTaskCount(task.id, count)
    }
}
