/*
 * Holds the three builders that TaskCardFactory reads when it creates card holders. buttonStyle
 * serves count-down cards, titleStyle serves directive cards and progressStyle serves
 * water-tracker cards. Each setter replaces one builder with a new one configured by the block.
 */
package app.taskcard

import app.directive2.AutoCountDownTaskCardArgsBuilder
import app.directive2.DirectiveTaskArgBuilder
import app.directive2.WaterTrackerCallbacks

class TaskCardConfig {
    /** Shared callbacks applied to task cards. */
    var titleStyle = DirectiveTaskArgBuilder()
        private set
    var progressStyle = WaterTrackerCallbacks()
        private set
    var buttonStyle = AutoCountDownTaskCardArgsBuilder()
        private set

    fun setButtonStyle(block: AutoCountDownTaskCardArgsBuilder.() -> Unit) {
        // Starting from a new builder drops whatever an earlier call set, so a second call does
        // not add to the first.
        val next = AutoCountDownTaskCardArgsBuilder().apply(block)
        buttonStyle = next
    }

    fun setTitleStyle(block: DirectiveTaskArgBuilder.() -> Unit) {
        val next = DirectiveTaskArgBuilder().apply(block)
        titleStyle = next
    }

    fun setProgressStyle(block: WaterTrackerCallbacks.() -> Unit) {
        val next = WaterTrackerCallbacks().apply(block)
        progressStyle = next
    }

    companion object {
        fun create() = TaskCardConfig()
    }
}
