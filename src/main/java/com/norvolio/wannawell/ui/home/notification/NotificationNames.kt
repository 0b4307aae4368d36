package com.norvolio.wannawell.ui.home.notification

import analytics.AnalyticsEvent
import androidx.lifecycle.LiveData
import app.binding.NoResultBinding
import app.binding.NotificationsScreenBinding
import app.bottomsheet.BaseFragment
import app.content.Tier
import app.graphql.GetNotificationsQuery
import app.home.ui.ChallengeDetailNavigator
import challenges.ChallengeSync
import ui.shared.state.ViewState

/** The notification fields under the names the notifications screen reads. */
internal val GetNotificationsQuery.Data.notificationLogs get() = getNotificationLogs
internal val GetNotificationsQuery.GetNotificationLog.majorChallenge get() = challenge
internal val GetNotificationsQuery.GetNotificationLog.challengeTarget get() = program
internal val GetNotificationsQuery.GetNotificationLog.post get() = communityPost
internal val GetNotificationsQuery.Challenge.title get() = name
internal val GetNotificationsQuery.Challenge.shortTitle get() = en_name
internal val GetNotificationsQuery.Program.isGroup get() = isSeries
internal val GetNotificationsQuery.Event.url get() = externalUrl

/** The screen's views under the names the screen uses. */
internal val NotificationsScreenBinding.toolbar get() = innerConstraint
internal val NotificationsScreenBinding.emptyStateContent get() = noResultCardNotification
internal val NoResultBinding.tvDescription get() = noResultContent

/** The fetched notifications; the view model publishes the query data as Any?. */
@Suppress("UNCHECKED_CAST")
internal fun NotificationsViewModel.notifications(): LiveData<ViewState<GetNotificationsQuery.Data>> =
    getLiveData() as LiveData<ViewState<GetNotificationsQuery.Data>>

internal fun NotificationsViewModel.hasChallengeProgress(id: String, type: Tier): Boolean =
    checkChallengeProgress(id, type)

/** Whether the user follows the challenge, mini challenge, program or serial. */
internal fun ChallengeSync.checkProgress(challengeId: String, type: Tier): Boolean =
    isChallengeAvailable(challengeId, type)

internal fun ChallengeDetailNavigator.createDestination(id: String, type: Tier) = openChallengeOfType(id, type)

internal fun BaseFragment.trackEvent(event: AnalyticsEvent) = trackAnalytics(event)

internal val Boolean?.isTrue get() = this == true

/** Present and not the text "null". */
internal fun String?.isNotNullLiteral(): Boolean = app.extensions.isNotNullLiteral(this)
