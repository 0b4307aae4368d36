/*
 * Collects three task-card click actions, each a no-op until its setter replaces it, and build
 * packs them into DirectiveTaskCardArgs.
 */
package app.directive2

data class DirectiveTaskArgBuilder(
    private var onClick: DirectiveTaskClickAction = {},
    private var onComplete: DirectiveTaskClickAction = {},
    private var onChallengeNameClicked: DirectiveTaskClickAction = {}
) {
    // Each call builds new args from the current actions, with a fixed false as first argument;
    // setter calls made afterwards affect only later builds.
    fun build(): DirectiveTaskCardArgs {
        return DirectiveTaskCardArgs(
            false,
            onTaskClick = this@DirectiveTaskArgBuilder.onClick,
            onTaskCompleteClick = this@DirectiveTaskArgBuilder.onComplete,
            onChallengeNameClicked = this@DirectiveTaskArgBuilder.onChallengeNameClicked
        )
    }

    fun onChallengeNameClicked(block: DirectiveTaskClickAction) {
        onChallengeNameClicked = block
    }

    fun onClick(block: DirectiveTaskClickAction) {
        onClick = block
    }

    fun onComplete(block: DirectiveTaskClickAction) {
        onComplete = block
    }
}
