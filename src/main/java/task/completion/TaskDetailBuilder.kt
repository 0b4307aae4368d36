/*
 * Builds the bottom-sheet detail for a task, choosing the directive or the water tracker variant
 * by the task's type. Each variant maps the task to its detail model with a TaskCompletion state
 * taken from canCompleteNow, and routes the sheet's events to the stored callbacks.
 */
package task.completion

import app.challenge.model.CountDownTask
import app.challenge.model.DirectiveTask
import app.challenge.model.Task2
import app.challenge.model.WaterTrackerTask
import app.directive.toDirectiveTaskDetail
import app.watertracker.toWaterTrackerDetail
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvolio.wannawell.ui.components.task.detail.directive.DirectiveTaskDetailBottomSheet
import com.norvolio.wannawell.ui.components.task.detail.waterTracker.WaterTrackTaskDetailFragment

class TaskDetailFactory {
    /**
     * Starts as no-op handlers, so sheets built before configure still open but report nothing.
     */
    private var callbacks = TaskDetailCallbacks()

    fun show(task: Task2, origin: String, canCompleteNow: Boolean = true): BottomSheetDialogFragment {
        // The when has no else branch, so it must cover every Task2 type; CountDownTask has no
        // detail sheet and throws IllegalArgumentException.
        return when (task) {
            is DirectiveTask -> createDirectiveDetail(task, origin, canCompleteNow)
            is CountDownTask -> throw IllegalArgumentException("CountDownTask is not supported")
            is WaterTrackerTask -> createWaterTrackerDetail(task, canCompleteNow)
        }
    }

    fun configure(block: TaskDetailCallbacks.() -> Unit) {
        // A fresh instance is built on each call, so any handler not set in this block goes back
        // to a no-op.
        callbacks =
            TaskDetailCallbacks().apply(block)
    }

    /**
     * The click lambda reads callbacks when it fires, so a later configure also changes sheets
     * that were already built.
     */
    private fun createDirectiveDetail(task: DirectiveTask, origin: String, canCompleteNow: Boolean): DirectiveTaskDetailBottomSheet {
        return DirectiveTaskDetailBottomSheet.builder(
            task.toDirectiveTaskDetail(TaskCompletion.stateOf(task, canCompleteNow)),
            origin
        )
            .setOnClick { _, directiveTaskDetail ->
                callbacks.onDirectiveClick(directiveTaskDetail)
            }
            .build()
    }

    fun createWaterTrackerDetail(task: WaterTrackerTask, canCompleteNow: Boolean): WaterTrackTaskDetailFragment {
        return WaterTrackTaskDetailFragment.builder(
            task.toWaterTrackerDetail(TaskCompletion.stateOf(task, canCompleteNow))
        ).setOnChange { waterTrackerTaskDetail, currentGlass ->
            callbacks.onWaterTrackerChange(waterTrackerTaskDetail, currentGlass)
        }
            .build()
    }

    /** The same as [show], under the name the mini challenge's task list calls. */
    fun createTaskDetail(task: Task2, origin: String, canCompleteNow: Boolean = true) = show(task, origin, canCompleteNow)
}
