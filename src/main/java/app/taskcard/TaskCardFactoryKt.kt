package app.taskcard

/**
 * compact defaults to true, so parent challenge names show unless a caller disables it.
 */
fun create(
    compact: Boolean = true,
    taskCardListenerBuilder: TaskCardConfig.() -> Unit,
): TaskCardFactory {
    val factory = TaskCardFactory(compact)
    factory.configure(taskCardListenerBuilder)
    return factory
}
