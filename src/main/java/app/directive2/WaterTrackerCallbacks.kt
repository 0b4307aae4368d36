/*
 * Holds mutable click callbacks for a water tracker card, each defaulting to a no-op, and turns
 * them into WaterTrackerTaskCardArgs.
 */
package app.directive2

import app.challenge.model.WaterTrackerTask

class WaterTrackerCallbacks(
    private var onClick: (WaterTrackerTask) -> Unit = {},
    private var onIncreaseGlassClick: (WaterTrackerTask) -> Unit = {},
    private var onDecreaseGlassClick: (WaterTrackerTask) -> Unit = {},
    private var onChallengeNameClicked: (WaterTrackerTask) -> Unit = {},
) {
    // Copies the callbacks held at call time and always hides the challenge name; a setter called
    // afterwards does not change args that were already built.
    fun toArgs(): WaterTrackerTaskCardArgs {
        return WaterTrackerTaskCardArgs(
            showParentChallengeName = false,
            onTaskClick = onClick,
            onIncreaseGlassClick = onIncreaseGlassClick,
            onDecreaseGlassClick = onDecreaseGlassClick,
            onChallengeNameClicked = onChallengeNameClicked,
        )
    }

    fun setOnChallengeNameClicked(block: (WaterTrackerTask) -> Unit) {
        onChallengeNameClicked = block
    }

    fun setOnClick(block: (WaterTrackerTask) -> Unit) {
        onClick = block
    }

    fun setOnDecreaseGlassClick(block: (WaterTrackerTask) -> Unit) {
        onDecreaseGlassClick = block
    }

    fun setOnIncreaseGlassClick(block: (WaterTrackerTask) -> Unit) {
        onIncreaseGlassClick = block
    }
}
