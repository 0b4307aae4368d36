/*
 * Creates a TaskDetailFactory and configures its callbacks with the given block in one call.
 */
package task.completion

fun taskDetailFactory(block: TaskDetailCallbacks.() -> Unit): TaskDetailFactory =
    TaskDetailFactory().apply { configure(block) }
