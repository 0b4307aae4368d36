/*
 * Builds a DirectiveTaskDetail from a task and its completion state, leaving the opener tag and
 * note null.
 */
package app.directive

import app.challenge.model.DirectiveTask
import task.completion.TaskCompletion

fun DirectiveTask.toDirectiveTaskDetail(completionState: TaskCompletion): DirectiveTaskDetail =
    DirectiveTaskDetail(
        this,
        completionState
    )
