/*
 * Adapts the navigateChallengeWithOpenerTagIncluded extension into a two-argument function so it
 * can be handed around as a callback; it accepts any BaseFragment, not just MyDayFragment.
 */
package com.norvolio.wannawell.ui.myday

import com.norvolio.wannawell.base.BaseFragment
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.SectionListItem
import navigation.navigateChallengeWithOpenerTagIncluded

internal class ChallengeNavigator(
    private val fragment: BaseFragment,
) : (SectionListItem, ChallengeDetailNavigator) -> Unit {

    override fun invoke(item: SectionListItem, navigator: ChallengeDetailNavigator) =
        fragment.navigateChallengeWithOpenerTagIncluded(item, navigator)
}
