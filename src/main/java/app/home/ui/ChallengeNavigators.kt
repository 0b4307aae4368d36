/*
 * Builds navigators for fragments and other callers, and each challenge navigator built here is a
 * new ChallengeDetailRouter over the given controller. Content navigators wrap a challenge
 * navigator in ContentNavigatorImpl, which sends Tier levels to that navigator and other levels to
 * article or recipe screens.
 */
package app.home.ui

import app.bottomsheet.BaseBottomSheetDialogFragment
import app.bottomsheet.BaseFragment
import app.entitlements.ChallengeStateController

fun BaseBottomSheetDialogFragment.createChallengeNavigatorFromDetail(
    controller: ChallengeStateController
): ChallengeDetailNavigator = ChallengeDetailRouter(controller)

fun BaseFragment.createChallengeNavigatorFromHost(
    controller: ChallengeStateController
): ChallengeDetailNavigator = ChallengeDetailRouter(controller)

fun createChallengeNavigator(
    controller: ChallengeStateController
): ChallengeDetailNavigator = ChallengeDetailRouter(controller)

/**
 * Builds its own router from the controller, so challenge routing always follows
 * ChallengeDetailRouter.
 */
fun BaseFragment.createContentNavigator(
    controller: ChallengeStateController
): ContentNavigator {
    val challengeNav = createChallengeNavigatorFromHost(controller)
    return ContentNavigatorImpl(challengeNav)
}



/**
 * Lets the caller choose which ChallengeDetailNavigator handles Tier content, for example one
 * built from a detail sheet.
 */
fun BaseFragment.createContentNavigatorWith(
    navigator: ChallengeDetailNavigator
): ContentNavigator {
    // use provided navigator
    return ContentNavigatorImpl(navigator)
}

/** The same, for callers that pass the host fragment first. */
@JvmName("createContentNavigatorFor")
fun createContentNavigator(
    host: BaseFragment,
    controller: ChallengeStateController
): ContentNavigator = host.createContentNavigator(controller)

/** The navigators above, for callers that name them through ChallengeNavigators. */
object ChallengeNavigators {
    // Takes the host as a parameter and forwards to the extension function of the same name, so
    // both forms give the same router.
    fun createChallengeNavigatorFromHost(
        host: BaseFragment,
        controller: ChallengeStateController
    ): ChallengeDetailNavigator = host.createChallengeNavigatorFromHost(controller)

    /** The navigator of a task detail sheet. */
    fun createChallengeNavigatorFromDetail(
        callbackFragment: BaseBottomSheetDialogFragment,
        challengeValidator: ChallengeStateController
    ): ChallengeDetailNavigator = callbackFragment.createChallengeNavigatorFromDetail(challengeValidator)
}
