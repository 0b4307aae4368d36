/*
 * Plain data holder implementing TaskInfo; the group name may be null.
 */
package app.program.model

import hk.TaskInfo

data class DayTask(
    override val id: String,
    override val title: String,
    override val description: String,
    override val taskGroupName: String?,
) : TaskInfo
