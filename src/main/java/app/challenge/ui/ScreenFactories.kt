/*
 * Factories and navigation shortcuts for article and challenge screens. The create functions wrap
 * a purchase handler and click callback into list delegates. openPaywall builds a premium delegate
 * tagged with the opening page, and the navigate and open functions send destinations through
 * sendNavigation.
 */
package app.challenge.ui

import app.article.Article2
import app.bottomsheet.BaseBottomSheetDialogFragment
import app.bottomsheet.BaseFragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.goal.Goal
import app.home.ui.SectionListItem
import app.premium.PaywallTagArgs
import premium.PurchasableContentHandler
import premium.createPremiumDelegateWithName

/**
 * The Any receiver isn't read, so these factories can be called from any class.
 */
fun Any.createListAdapter(
    purchaseHandle: PurchasableContentHandler,
    onArticleClicked: (Article2) -> Unit,
) = ArticleDelegate(purchaseHandle, onArticleClicked)

fun Any.createArticleAdapter(
    purchaseHandle: PurchasableContentHandler,
    onArticleClicked: (SectionListItem) -> Unit = IgnoringArticleHandler,
) = SectionListDelegate(purchaseHandle, onArticleClicked)

fun BaseFragment.createCardAdapter(
    purchaseHandler: PurchasableContentHandler,
    onArticleClicked: (Article2) -> Unit = IgnoringItemHandler,
) = ArticleListDelegate(purchaseHandler, onArticleClicked)

fun BaseFragment.openPaywall(
    paywallOpenerTag: String,
    onUserPremiumStatusNeeded: () -> Boolean,
    onOpenArticleDetail: (String, String) -> Unit,
) = createPremiumDelegateWithName(
    hostFragment = this,
    onUserPremiumStatusNeededValue = onUserPremiumStatusNeeded,
    onOpenArticleDetailValue = onOpenArticleDetail,
    args = PaywallTagArgs(openerPageTag = paywallOpenerTag),
)

fun BaseFragment.navigateToGoal(goal: Goal) {
    sendNavigation(
        NavDestination.ArticleCategory(goal)
    )
}

/**
 * Sends the detail destination with goBack = true. The bottom-sheet overload below sends the same
 * destination from dialog hosts.
 */
fun BaseFragment.openChallenge(id: String, openerTag: String) {
    sendNavigation(
        NavDestination.ArticleDetail(id, openerTag),
        goBack = true
    )
}

fun BaseBottomSheetDialogFragment.openChallenge(id: String, openerTag: String) {
    sendNavigation(
        NavDestination.ArticleDetail(id, openerTag),
        goBack = true
    )
}
