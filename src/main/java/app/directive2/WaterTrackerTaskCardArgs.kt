/*
 * Carries the challenge-name visibility flag and the click, glass increase, glass decrease and
 * challenge-name callbacks for a water tracker card.
 */
package app.directive2

import app.challenge.model.WaterTrackerTask

data class WaterTrackerTaskCardArgs(
    val showParentChallengeName: Boolean,
    val onTaskClick: (WaterTrackerTask) -> Unit,
    val onIncreaseGlassClick: (WaterTrackerTask) -> Unit,
    val onDecreaseGlassClick: (WaterTrackerTask) -> Unit,
    val onChallengeNameClicked: (WaterTrackerTask) -> Unit,
)
