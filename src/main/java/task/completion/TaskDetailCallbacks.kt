/*
 * Holds the handlers that task detail sheets report to, each a no-op until set; the private
 * setters mean only the setOn functions replace them.
 */
package task.completion

import app.directive.DirectiveTaskDetail
import com.norvolio.wannawell.ui.components.task.detail.waterTracker.WaterTrackerTaskDetail

class TaskDetailCallbacks {
    var onDirectiveClick: (DirectiveTaskDetail) -> Unit = { _ -> }
        private set

    var onWaterTrackerChange: (WaterTrackerTaskDetail, currentGlass: Int) -> Unit = { _, _ -> }
        private set

    fun setOnDirectiveClick(block: (DirectiveTaskDetail) -> Unit) {
        onDirectiveClick = block
    }

    fun setOnWaterTrackerChange(block: (WaterTrackerTaskDetail, currentGlass: Int) -> Unit) {
        onWaterTrackerChange = block
    }
}
