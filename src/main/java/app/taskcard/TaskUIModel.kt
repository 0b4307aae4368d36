/*
 * Pairs a task with its time period and derives which card elements to show.
 */
package app.taskcard

import app.challenge.model.Task2
import app.mood.model.TimePeriod

data class TaskUIModel(
    val task: Task2,
    val realTimeState: TimePeriod,
    val showCompact: Boolean = false,
) {
    /**
     * Flags are computed once at construction, and the timer shows only for an undone task in a
     * present period.
     */
    val showTimer: Boolean = !task.isDone && realTimeState.isPresent()
    val showRealTime: Boolean = realTimeState.isPast()
    val showLiveBadge: Boolean = realTimeState.isFuture()
}

/** The name the task cards use. */
typealias TaskUiModel = TaskUIModel
