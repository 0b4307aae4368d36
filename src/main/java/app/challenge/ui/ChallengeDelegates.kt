package app.challenge.ui

import app.bottomsheet.BaseFragment
import app.challenge4.Challenge
import app.content.Tier
import app.entitlements.ChallengeStateController
import app.home.ui.ChallengeDetailNavigator

/** The challenge-list delegate, for callers that pass the host fragment by name. */
fun createChallengeDelegate(
    fragment: BaseFragment,
    isSectionSelected: ChallengeStateController,
    navigateToSection: (Challenge, ChallengeDetailNavigator) -> Unit
): ChallengeAdapterDelegate = fragment.createChallengeDelegate(isSectionSelected, navigateToSection)

/** The destination of a challenge of a type, as the routing helpers name it. */
fun ChallengeDetailNavigator.createDestination(challengeId: String, challengeType: Tier) =
    openChallengeOfType(challengeId, challengeType)

/** The screen name a destination carries as its tag. */
val BaseFragment.analyticsScreenName: String get() = getAnalyticsScreenName()

/** The same, for callers whose check and click are plain functions. */
fun createChallengeDelegate(
    fragment: BaseFragment,
    isTracked: (String, Tier) -> Boolean,
    onItemClick: (Challenge, ChallengeDetailNavigator) -> Unit
): ChallengeAdapterDelegate =
    fragment.createChallengeDelegate({ id, type -> isTracked(id, type) }, onItemClick)
