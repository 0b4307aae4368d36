/*
 * Wires a water tracker's click, glass-increase, glass-decrease and challenge-name callbacks to
 * separate handlers.
 */
package com.norvolio.wannawell.ui.myday

import app.directive2.WaterTrackerCallbacks

class MyDayWaterTrackerSetup(private val fragment: MyDayFragment) : (WaterTrackerCallbacks) -> Unit {
    override fun invoke(tracker: WaterTrackerCallbacks) {
        // Every handler receives the fragment and is created anew on each invoke, so a second
        // setup call replaces the earlier handlers with fresh instances.
        tracker.setOnClick(WaterTrackerClickHandler(fragment))
        tracker.setOnIncreaseGlassClick(IncreaseGlassHandler(fragment))
        tracker.setOnDecreaseGlassClick(DecreaseGlassHandler(fragment))
        tracker.setOnChallengeNameClicked(WaterTrackerChallengeNameHandler(fragment))
    }
}
