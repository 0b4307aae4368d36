package task.completion

import app.directive.DirectiveTaskDetail
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.norvolio.wannawell.ui.components.task.detail.directive.DirectiveTaskDetailBottomSheet
import com.norvolio.wannawell.ui.components.task.detail.waterTracker.WaterTrackTaskDetailFragment
import com.norvolio.wannawell.ui.components.task.detail.waterTracker.WaterTrackerTaskDetail

/** The directive sheet's complete button, under the name the task detail factory sets it. */
fun DirectiveTaskDetailBottomSheet.Companion.Builder.setOnClick(
    block: (BottomSheetDialogFragment, DirectiveTaskDetail) -> Unit
) = onTaskCompleteClicked(block)

/** The water sheet's glass count changes, under the name the task detail factory sets them. */
fun WaterTrackTaskDetailFragment.Builder.setOnChange(block: (WaterTrackerTaskDetail, Int) -> Unit) = setCallback(block)
