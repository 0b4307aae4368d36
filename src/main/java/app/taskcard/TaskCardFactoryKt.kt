package app.taskcard

/**
 * showParentChallengeName defaults to true, so parent challenge names show unless a caller disables it.
 */
fun create(
    showParentChallengeName: Boolean = true,
    taskCardListenerBuilder: TaskCardConfig.() -> Unit,
): TaskCardFactory {
    val factory = TaskCardFactory(showParentChallengeName)
    factory.configure(taskCardListenerBuilder)
    return factory
}
