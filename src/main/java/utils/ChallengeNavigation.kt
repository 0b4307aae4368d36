package utils

import app.bottomsheet.BaseFragment
import app.challenge4.Challenge
import app.entitlements.ChallengeStateController
import app.home.ui.ChallengeDetailNavigator
import com.norvolio.wannawell.ui.util.createChallengeDelegate as challengeDelegateOf
import com.norvolio.wannawell.ui.util.navigateChallengeWithOpenerTagIncluded as openChallenge

/** A list of challenges whose clicks open each challenge's screen. */
fun BaseFragment.createChallengeDelegate(
    controller: ChallengeStateController,
    onClicked: (Challenge, ChallengeDetailNavigator) -> Unit
) = challengeDelegateOf(controller, onClicked)

/** Opens a challenge's screen, tagged with this screen's name. */
fun BaseFragment.navigateChallengeWithOpenerTagIncluded(challenge: Challenge, navigator: ChallengeDetailNavigator) =
    openChallenge(challenge, navigator)
