package navigation

import app.bottomsheet.BaseFragment
import app.bottomsheet.sendNavigation
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.SectionListItem

/** Opens the detail screen that [navigator] picks for the item's tier; an item without a tier opens nothing. */
fun BaseFragment.navigateChallengeWithOpenerTagIncluded(item: SectionListItem, navigator: ChallengeDetailNavigator) {
    item.challengeType?.let { sendNavigation(navigator.openChallengeOfType(item.id, it)) }
}
