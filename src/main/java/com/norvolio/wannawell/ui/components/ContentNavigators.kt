package com.norvolio.wannawell.ui.components

import app.bottomsheet.BaseFragment
import app.content.Level
import app.entitlements.ChallengeStateController
import app.home.ui.ContentNavigator
import app.home.ui.createContentNavigator as createHostContentNavigator

/**
 * The content navigator of a list screen: [isSectionSelected] tells whether a challenge, mini
 * challenge or program is already joined, which decides the detail screen it opens.
 */
fun createContentNavigator(
    fragment: BaseFragment,
    isSectionSelected: ChallengeStateController
): ContentNavigator = fragment.createHostContentNavigator(isSectionSelected)

/** The destination that opens [contentId] of [type]. */
fun ContentNavigator.destinationFor(contentId: String, type: Level) = navigateTo(contentId, type)
