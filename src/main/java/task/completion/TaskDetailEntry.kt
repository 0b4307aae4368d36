package task.completion

/**
 * Shortcut for a builder whose callbacks are already set by block.
 */
fun create(block: TaskDetailCallbacks.() -> Unit): TaskDetailBuilder =
    TaskDetailBuilder().apply { configure(block) }
