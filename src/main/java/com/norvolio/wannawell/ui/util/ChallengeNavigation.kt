package com.norvolio.wannawell.ui.util

import app.bottomsheet.BaseFragment
import app.challenge.ui.navigateToChallenge
import app.challenge.ui.navigateToChallengeItem
import app.challenge4.Challenge
import app.entitlements.ChallengeStateController
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.SectionListItem
import app.challenge.ui.createChallengeDelegate as challengeDelegateOf

/** A list of challenges whose clicks open each challenge's screen. */
fun BaseFragment.createChallengeDelegate(
    controller: ChallengeStateController,
    onClicked: (Challenge, ChallengeDetailNavigator) -> Unit
) = challengeDelegateOf(controller, onClicked)

/** Opens a challenge's screen, tagged with this screen's name. */
fun BaseFragment.navigateChallengeWithOpenerTagIncluded(challenge: Challenge, navigator: ChallengeDetailNavigator) =
    navigateToChallenge(challenge, navigator)

/** Opens a listed item's challenge screen, tagged with this screen's name. */
fun BaseFragment.navigateChallengeWithOpenerTagIncluded(item: SectionListItem, navigator: ChallengeDetailNavigator) =
    navigateToChallengeItem(item, navigator)
