/*
 * Bundles the visibility flag and click callbacks a directive task card needs, each receiving the
 * clicked task.
 */
package app.directive2

import app.challenge.model.DirectiveTask

data class DirectiveTaskCardArgs(
    val showParentChallengeName: Boolean,
    val onTaskClick: (DirectiveTask) -> Unit,
    val onTaskCompleteClick: (DirectiveTask) -> Unit,
    val onChallengeNameClicked: (DirectiveTask) -> Unit,
)
