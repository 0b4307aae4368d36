package extensions

import app.challenge.model.Task2
import app.challenge.model.WaterTrackerTask
import app.myday.MyDay
import ui.shared.state.ViewState

/** The loaded day without the task [taskId]; a state that is not loaded stays as it is. */
fun ViewState<MyDay>.withoutTask(taskId: String): ViewState<MyDay> =
    mapTasks { tasks -> tasks.filterNot { it.id == taskId } }

/** The loaded day with the water tracker [taskId] at [count] glasses. */
fun ViewState<MyDay>.withWaterCount(taskId: String, count: Int): ViewState<MyDay> =
    mapTasks { tasks ->
        tasks.map { if (it is WaterTrackerTask && it.id == taskId) it.copy(currentGlass = count) else it }
    }

private fun ViewState<MyDay>.mapTasks(change: (List<Task2>) -> List<Task2>): ViewState<MyDay> {
    if (this !is ViewState.Success) return this
    val groups = value.tasks.map { it.copy(dailyActiveTasks = change(it.dailyActiveTasks)) }
    return ViewState.Success(value.copy(tasks = groups))
}
