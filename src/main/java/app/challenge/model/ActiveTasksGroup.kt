/*
 * Groups the active tasks for one part of the day and reports whether that group has any tasks.
 */
package app.challenge.model

data class ActiveTasksGroup(
    val id: String,
    val dailyActiveTasks: List<Task2>,
    val type: DayPart,
) {
    val isDailyActiveTasksEmpty: Boolean
        get() = dailyActiveTasks.isEmpty()

    val hasDailyActiveTasks: Boolean
        get() = !isDailyActiveTasksEmpty
}
