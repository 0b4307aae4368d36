/*
 * Builds a section adapter delegate whose item clicks also receive a challenge navigator. The
 * navigator is made once, when this is called, and every click shares it.
 */
package app.challenge.ui

import app.entitlements.ChallengeStateController
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.SectionListItem
import app.home.ui.createChallengeNavigator

internal fun Any.createClickDelegate(
    controller: ChallengeStateController,
    onClicked: (SectionListItem, ChallengeDetailNavigator) -> Unit
): LazyClickDelegate = createChallengeNavigator(controller).let { navigator ->
    LazyClickDelegate {
        onClicked(it, navigator)
    }
}
