/*
 * Does the same as ChallengeNameHandler: forwards the Task to
 * MyDayFragment.onChallengeNameClicked, only with a block body.
 */
package com.norvolio.wannawell.ui.myday

import com.norvolio.wannawell.domain.model.challenge.task.Task

internal class WaterTrackerChallengeNameHandler(
    private val fragment: MyDayFragment,
) : (Task) -> Unit {
    override fun invoke(task: Task) {
        fragment.onChallengeNameClicked(task)
    }
}
