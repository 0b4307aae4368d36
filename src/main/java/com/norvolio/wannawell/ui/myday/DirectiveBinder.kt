/*
 * Wires a DirectiveTaskArgBuilder to the fragment by registering three callbacks, for task click,
 * task completion and challenge-name click, each a new small handler holding the same fragment.
 */
package com.norvolio.wannawell.ui.myday

import app.directive2.DirectiveTaskArgBuilder

internal class DirectiveBinder(
    private val fragment: MyDayFragment,
) : (DirectiveTaskArgBuilder) -> Unit {

    override fun invoke(builder: DirectiveTaskArgBuilder) {
        with(builder) {
            setOnClick(TaskClickHandler(fragment))
            setOnComplete(TaskCompleteHandler(fragment))
            setOnChallengeNameClicked(ChallengeNameHandler(fragment))
        }
    }
}
