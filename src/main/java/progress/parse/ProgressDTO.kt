/*
 * Turns parsed progress models into flat lists: every challenge id, and the ids of top-level tasks
 * whose status TaskFilter accepts as active.
 */
package progress.parse

import com.norvolio.wannawell.model.ProgressModel
import tasks.support.TaskFilter

data class ProgressDto constructor(private val progressLevel: List<ProgressModel>, ) {
    val challengeIds: List<String> = progressLevel.map { it ->  it.challengeId }
    val taskIds: List<String> = progressLevel.flatMap { it -> it.topLevel }
        .map { it.taskId to it.status }.filter { TaskFilter.isActive(it.second) }.map { it.first }
}
