/*
 * Pairs My Day's task groups with its suggestions; empty() gives one with neither.
 */
package app.myday

import app.challenge.model.ActiveTasksGroup

data class MyDay(
        val tasks: List<ActiveTasksGroup>,
        val suggestions: MyDaySuggestions
) {
    /**
     * True when no task group has any daily active task; suggestions are not read.
     */
    fun hasNoSuggestions() = tasks.flatMap {
        it.dailyActiveTasks
    }.isEmpty()

    companion object {
        fun empty() = MyDay(
                emptyList(),
                MyDaySuggestions.empty()
        )
    }
}
