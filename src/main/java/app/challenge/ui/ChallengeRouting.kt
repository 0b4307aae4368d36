/*
 * Connects challenge lists to navigation. The factories build a navigator once and bind it into
 * the adapter click callbacks. The navigate functions turn a clicked challenge or section item
 * into a destination, tag it with the fragment's analytics screen name and send it.
 */
package app.challenge.ui

import android.content.Context
import app.bottomsheet.BaseFragment
import app.bottomsheet.sendNavigation
import app.challenge4.Challenge
import app.entitlements.ChallengeStateController
import app.extensions.openActivity
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.SectionListItem
import app.home.ui.createChallengeNavigator
import app.home.ui.createChallengeNavigatorFromHost
import com.norvolio.wannawell.MainActivity

fun BaseFragment.createChallengeDelegate(
    controller: ChallengeStateController,
    onClicked: (Challenge, ChallengeDetailNavigator) -> Unit
): ChallengeAdapterDelegate {
    // Created once, when the delegate is made rather than on each click, and captured by the
    // callback below.
    val challengeNavigator = createChallengeNavigatorFromHost(controller)
    return ChallengeAdapterDelegate {
        onClicked(it, challengeNavigator)
    }
}

fun Any.createTabsDelegate(
    controller: ChallengeStateController,
    onClicked: (SectionListItem, ChallengeDetailNavigator) -> Unit
): TabsAdapterDelegate {
    val challengeNavigator = createChallengeNavigator(controller)
    return TabsAdapterDelegate {
        onClicked(it, challengeNavigator)
    }
}

fun BaseFragment.navigateToChallenge(
    it: Challenge,
    challengeNavigator: ChallengeDetailNavigator
) {
    sendNavigation(
        challengeNavigator.createDestination(it.id, it.type).withTag(analyticsScreenName)
    )
}

fun BaseFragment.navigateToChallengeItem(
    it: SectionListItem,
    challengeNavigator: ChallengeDetailNavigator
) {
    // Items without a challenge type can't form a destination, so clicks on them do nothing.
    val type = it.challengeType ?: return
    sendNavigation(
        challengeNavigator.createDestination(it.id, type).withTag(analyticsScreenName)
    )
}

fun Context.openMainActivity() {
    // OpenMainActivityBlock adjusts the launch intent before the activity starts.
    openActivity(MainActivity::class.java, OpenMainActivityBlock)
}
