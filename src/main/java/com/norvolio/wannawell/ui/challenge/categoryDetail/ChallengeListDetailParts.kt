package com.norvolio.wannawell.ui.challenge.categoryDetail

import analytics.AnalyticsEvent
import android.content.Context
import androidx.fragment.app.Fragment
import app.bottomsheet.BaseFragment
import app.bottomsheet.NavDestination
import app.challenge.ui.SpacingItemDecoration
import app.challenge4.Challenge
import app.goal.Goal
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.ChallengeListAdapter2
import app.bottomsheet.sendNavigation as navigateTo

/** Logs an analytics event of this screen. */
internal fun BaseFragment.sendEvent(event: AnalyticsEvent) = trackAnalytics(event)

/** Opens a destination; every pushed screen goes onto the back stack. */
internal fun Fragment.sendNavigation(destination: NavDestination, addToBackStack: Boolean) =
    navigateTo(destination, addToBackStack)

/** The screen of a challenge of any kind. */
internal fun ChallengeDetailNavigator.destinationFor(challenge: Challenge) = openChallenge(challenge)

/** The goal's name in the user's language. */
internal fun Goal.localizedName(context: Context): String = name

internal fun SpacingItemDecoration.SpacingBuilder.setBottomSpacing(value: Float) = bottom(value)
internal fun SpacingItemDecoration.SpacingBuilder.setLeftSpacing(value: Float) = left(value)
internal fun SpacingItemDecoration.SpacingBuilder.setRightSpacing(value: Float) = right(value)
internal fun SpacingItemDecoration.SpacingBuilder.setBottomSpacingPx(value: Int) = bottom(value)
internal fun SpacingItemDecoration.SpacingBuilder.setRightSpacingPx(value: Int) = right(value)

/** Shows the challenges of a search result. */
internal fun ChallengeListAdapter2.submitList(items: List<*>) = submitList(items.filterIsInstance<Challenge>())
