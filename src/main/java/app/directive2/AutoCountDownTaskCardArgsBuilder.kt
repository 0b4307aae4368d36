/*
 * Holds the countdown-finished callback, a no-op until onCountdownFinished replaces it, and build
 * wraps the current one in AutoCountDownTaskCardArgs.
 */
package app.directive2

data class AutoCountDownTaskCardArgsBuilder(
    private var onCountdownFinished: AutoCountDownTaskCardAction = {}
) {
    fun build(): AutoCountDownTaskCardArgs {
        return AutoCountDownTaskCardArgs(
            onCountdownFinished = this@AutoCountDownTaskCardArgsBuilder.onCountdownFinished,
        )
    }

    fun onCountdownFinished(block: AutoCountDownTaskCardAction) {
        onCountdownFinished = block
    }
}
