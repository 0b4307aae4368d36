/*
 * Builds click-handling property delegates. One pairs each clicked section item with a navigator
 * made from the host fragment, and the other just wraps a program callback.
 */
package app.challenge.ui

import app.bottomsheet.BaseFragment
import app.entitlements.ChallengeStateController
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.ChallengeNavigators
import app.home.ui.SectionListItem

fun BaseFragment.createClickDelegate(
    controller: ChallengeStateController,
    onClick: (
        SectionListItem,
        ChallengeDetailNavigator
    ) -> Unit
): ItemClickDelegate {
    // Made once here, so every click through the returned delegate reuses this navigator.
    val navigator = ChallengeNavigators.createChallengeNavigatorFromHost(this, controller)

    return ItemClickDelegate { item ->
        onClick(item, navigator)
    }
}

fun Any.createProgramDelegate(
    onProgramClicked: (Any) -> Unit
): ProgramClickDelegate {
    return ProgramClickDelegate(onProgramClicked)
}
