package app.challenge.ui

import app.bottomsheet.BaseFragment
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.community.Community

/**
 * Opens a community board passed by its domain object.
 */
fun BaseFragment.openCommunity(community: Community, isFromMyDay: Boolean) {
    // Both the localized title and the English title travel with the destination, alongside the
    // community id.
    sendNavigation(
        NavDestination.CommunityBoard(
            communityId = community.id,
            communityName = community.title,
            communityNameEn = community.titleEn,
            isFromMyDay = isFromMyDay
        )
    )
}

/**
 * Opens a community board for a caller identified by [openerTag].
 */
fun BaseFragment.openCommunityWithTag(community: Community, openerTag: String, isFromMyDay: Boolean) {
    community.titleEn
    // Navigation is identical to openCommunity for the same community and flag.
    openCommunity(community, isFromMyDay)
}

/**
 * Creates the delegate that forwards community clicks to [onCommunityClicked].
 */
fun BaseFragment.communityClickListener(onCommunityClicked: (Community) -> Unit): CommunityAdapterDelegate {
    return CommunityAdapterDelegate(onCommunityClicked)
}
