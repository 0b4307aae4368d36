/*
 * Forwards a clicked WaterTrackerTask to MyDayFragment.onWaterTrackerTaskClicked as a plain
 * function callback.
 */
package com.norvolio.wannawell.ui.myday

import app.challenge.model.WaterTrackerTask

internal class WaterTrackerClickHandler(
    private val fragment: MyDayFragment,
) : (WaterTrackerTask) -> Unit {

    override fun invoke(task: WaterTrackerTask) = fragment.onWaterTrackerTaskClicked(task)
}
