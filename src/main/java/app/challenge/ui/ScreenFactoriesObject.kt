/*
 * Forwards fragment-first calls to the BaseFragment extensions of the same names, so callers that
 * hold the fragment as an argument reach the paywall, challenge, card-adapter and goal helpers
 * unchanged.
 */
package app.challenge.ui

import app.article.Article2
import app.bottomsheet.BaseFragment
import app.goal.Goal

/** The screen helpers of ScreenFactories.kt, called with the fragment first as the screens do. */
object ScreenFactories {
    fun openPaywall(
        fragment: BaseFragment,
        paywallOpenerTag: String,
        isUserPremium: () -> Boolean,
        openSectionPage: (String, String) -> Unit,
    ) = fragment.openPaywall(paywallOpenerTag, isUserPremium, openSectionPage)

    fun openChallenge(fragment: BaseFragment, contentId: String, analyticsScreenName: String) =
        fragment.openChallenge(contentId, analyticsScreenName)

    fun createCardAdapter(
        fragment: BaseFragment,
        purchaseHandler: premium.PurchasableContentHandler,
        onContentClick: (Article2) -> Unit = IgnoringItemHandler,
    ) = fragment.createCardAdapter(purchaseHandler, onContentClick)

    fun navigateToGoal(fragment: BaseFragment, goal: Goal) = fragment.navigateToGoal(goal)
}
