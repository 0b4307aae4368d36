/*
 * Groups the TaskInfo items that belong to one numbered day.
 */
package app.program.model

import hk.TaskInfo

data class DayTasks(
    val day: Int,
    val tasks: List<TaskInfo>
)
