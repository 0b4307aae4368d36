package com.norvolio.wannawell.ui.components

import app.bottomsheet.BaseFragment
import app.content.Level
import app.entitlements.ChallengeStateController
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.ContentNavigator
import app.home.ui.createChallengeNavigatorFromHost as challengeNavigatorOf
import app.home.ui.createContentNavigator as contentNavigatorOf

/** The content navigator of a host fragment, for callers that pass both by name. */
fun createContentNavigator(fragment: BaseFragment, isSectionSelected: ChallengeStateController) =
    fragment.contentNavigatorOf(isSectionSelected)

/** The screen of a piece of content. */
fun ContentNavigator.destinationFor(id: String, type: Level) = navigateTo(id, type)

/** The challenge navigator of a host fragment, for callers that pass the fragment first. */
fun createChallengeNavigatorFromHost(fragment: BaseFragment, controller: ChallengeStateController): ChallengeDetailNavigator =
    fragment.challengeNavigatorOf(controller)
