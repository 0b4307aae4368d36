/*
 * Adapts a Task callback into a call to MyDayFragment.onChallengeNameClicked, so the fragment's
 * handler can be passed as a plain function.
 */
package com.norvolio.wannawell.ui.myday

import com.norvolio.wannawell.domain.model.challenge.task.Task

internal class ChallengeNameHandler(
    private val fragment: MyDayFragment,
) : (Task) -> Unit {

    override fun invoke(task: Task) = fragment.onChallengeNameClicked(task)
}
