/*
 * Turns a WaterTrackerTask callback into a call to MyDayFragment.onIncreaseGlassClick for that
 * task.
 */
package com.norvolio.wannawell.ui.myday

import app.challenge.model.WaterTrackerTask

internal class IncreaseGlassHandler(
    private val fragment: MyDayFragment,
) : (WaterTrackerTask) -> Unit {

    override fun invoke(task: WaterTrackerTask) = fragment.onIncreaseGlassClick(task)
}
