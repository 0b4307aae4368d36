package app.challenge.ui

import app.challenge.model.ActiveTasksGroup
import app.challenge.model.Task2
import app.challenge.model.WaterTrackerTask
import app.extensions.mapIf
import app.valsario.detail.ValsaRioDetail
import app.myday.MyDay
import com.norvolio.wannawell.domain.model.challenge.program.ActiveProgramDetail
import com.norvolio.wannawell.domain.model.challenge.serial.ActiveSerialDetail
import ui.shared.state.ViewState

/**
 * Applies completion updates to program task wrappers.
 */
fun ViewState<ActiveProgramDetail>.completeProgramTaskState(taskId: String) = when (this) {
    is ViewState.Success -> ViewState.Success(value.completeProgramTask(taskId))
    is ViewState.Error -> ViewState.Error(message)
    is ViewState.Loading -> ViewState.Loading()
}

/**
 * Applies completion updates to serial task wrappers.
 */
fun ViewState<ActiveSerialDetail>.completeSerialTaskState(taskId: String) = when (this) {
    is ViewState.Success -> ViewState.Success(value.completeSerialTask(taskId))
    is ViewState.Error -> ViewState.Error(message)
    is ViewState.Loading -> ViewState.Loading()
}

/**
 * Applies completion updates to mini-challenge session tasks.
 */
fun ViewState<ValsaRioDetail>.completeSessionTaskState(taskId: String) = when (this) {
    is ViewState.Success -> ViewState.Success(value.completeSessionTask(taskId))
    is ViewState.Error -> ViewState.Error(message)
    is ViewState.Loading -> ViewState.Loading()
}

/**
 * Applies completion updates to My Day submodel tasks.
 */
fun ViewState<MyDay>.completeChallengeTaskState(taskId: String) = when (this) {
    is ViewState.Success -> ViewState.Success(value.completeChallengeTasks(taskId))
    is ViewState.Error -> ViewState.Error(message)
    is ViewState.Loading -> ViewState.Loading()
}

/**
 * Applies water progress updates to program task wrappers.
 */
fun ViewState<ActiveProgramDetail>.updateWaterProgramState(changedTaskId: String, newGlassCount: Int) = when (this) {
    is ViewState.Success -> ViewState.Success(value.updateWaterProgramTask(changedTaskId, newGlassCount))
    is ViewState.Error -> ViewState.Error(message)
    is ViewState.Loading -> ViewState.Loading()
}

/**
 * Applies water progress updates to serial task wrappers.
 */
fun ViewState<ActiveSerialDetail>.updateWaterSerialState(changedTaskId: String, newGlassCount: Int) = when (this) {
    is ViewState.Success -> ViewState.Success(value.updateWaterSerialTask(changedTaskId, newGlassCount))
    is ViewState.Error -> ViewState.Error(message)
    is ViewState.Loading -> ViewState.Loading()
}

/**
 * Applies water progress updates to mini-challenge session tasks.
 */
fun ViewState<ValsaRioDetail>.updateWaterSessionState(changedTaskId: String, newGlassCount: Int) = when (this) {
    is ViewState.Success -> ViewState.Success(value.updateWaterSessionTask(changedTaskId, newGlassCount))
    is ViewState.Error -> ViewState.Error(message)
    is ViewState.Loading -> ViewState.Loading()
}

/**
 * Applies water progress updates to My Day submodel tasks.
 */
fun ViewState<MyDay>.updateWaterChallengeState(changedTaskId: String, newGlassCount: Int) = when (this) {
    is ViewState.Success -> ViewState.Success(value.updateWaterChallengeTasks(changedTaskId, newGlassCount))
    is ViewState.Error -> ViewState.Error(message)
    is ViewState.Loading -> ViewState.Loading()
}

/**
 * Applies water progress updates to generic task collections.
 */
fun List<Task2>.updateWaterTasks(changedTaskId: String, newGlassCount: Int) = map { task ->
    if (task is WaterTrackerTask && task.id == changedTaskId) {
        // Only a WaterTrackerTask whose id matches gets the new count. A task of another type with
        // the same id is left unchanged. newGlassCount is stored as given, so every matching water
        // task in the list receives the same value.
        task.copy(currentGlass = newGlassCount)
    } else {
        // Non-matching tasks are returned as the same instances, in place. The list keeps its size
        // and order, so positions stay stable for any adapter bound to it.
        task
    }
}

/**
 * Applies completion to the program detail model.
 */
fun ActiveProgramDetail.completeProgramTask(taskId: String) = copy(
    tasks = tasks.completeMatchingTasks(taskId)
)

/**
 * Applies completion to the serial detail model.
 */
fun ActiveSerialDetail.completeSerialTask(taskId: String) = copy(
    tasks = tasks.completeMatchingTasks(taskId)
) as ActiveSerialDetail

/**
 * Applies completion to the mini-challenge detail model.
 */
fun ValsaRioDetail.completeSessionTask(taskId: String) = copy(
    tasks = tasks.completeMatchingTasks(taskId)
)

/**
 * Applies completion to one My Day submodel.
 */
fun ActiveTasksGroup.completeTaskInDay(taskId: String) = copy(
    dailyActiveTasks = dailyActiveTasks.completeMatchingTasks(taskId)
)

/**
 * Applies completion to the My Day envelope across all grouped items.
 */
fun MyDay.completeChallengeTasks(taskId: String) = copy(
    tasks = tasks.map { it.completeTaskInDay(taskId) }
)

/**
 * Applies water updates to the program detail model.
 */
fun ActiveProgramDetail.updateWaterProgramTask(changedTaskId: String, newGlassCount: Int) = copy(
    tasks = tasks.updateWaterTasks(changedTaskId, newGlassCount)
)

/**
 * Applies water updates to the serial detail model.
 */
fun ActiveSerialDetail.updateWaterSerialTask(changedTaskId: String, newGlassCount: Int) = copy(
    tasks = tasks.updateWaterTasks(changedTaskId, newGlassCount)
) as ActiveSerialDetail

/**
 * Applies water updates to the mini-challenge detail model.
 */
fun ValsaRioDetail.updateWaterSessionTask(changedTaskId: String, newGlassCount: Int) = copy(
    tasks = tasks.updateWaterTasks(changedTaskId, newGlassCount)
)

/**
 * Applies water updates to one My Day submodel.
 */
fun ActiveTasksGroup.updateWaterDayTasks(changedTaskId: String, newGlassCount: Int) = copy(
    dailyActiveTasks = dailyActiveTasks.updateWaterTasks(changedTaskId, newGlassCount)
)

/**
 * Applies water updates to the My Day envelope across all grouped items.
 */
fun MyDay.updateWaterChallengeTasks(changedTaskId: String, newGlassCount: Int) = copy(
    tasks = tasks.map { it.updateWaterDayTasks(changedTaskId, newGlassCount) }
)

/**
 * Completes only the task that matches `taskId`, preserving all other items.
 */
fun List<Task2>.completeMatchingTasks(taskId: String) = mapIf(
    condition = { it.id == taskId },
    transform = { it.completed() }
)

/** A copy of the task marked done. */
fun Task2.completed(): Task2 = markDone()
