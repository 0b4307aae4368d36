/*
 * Turns a WaterTrackerTask callback into a call to MyDayFragment.onDecreaseGlassClick for that
 * task.
 */
package com.norvolio.wannawell.ui.myday

import app.challenge.model.WaterTrackerTask

internal class DecreaseGlassHandler(
    private val fragment: MyDayFragment,
) : (WaterTrackerTask) -> Unit {

    override fun invoke(task: WaterTrackerTask) = fragment.onDecreaseGlassClick(task)
}
