package home

import app.bottomsheet.BaseFragment
import app.entitlements.ChallengeStateController
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.createChallengeNavigatorFromHost as fromHost

/** The challenge navigator of [host], for callers that pass the host first. */
fun createChallengeNavigatorFromHost(
    host: BaseFragment,
    controller: ChallengeStateController
): ChallengeDetailNavigator = host.fromHost(controller)
