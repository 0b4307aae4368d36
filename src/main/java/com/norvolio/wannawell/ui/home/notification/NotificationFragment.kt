/*
 * Shows the user's in-app notifications as a list grouped by day, and opens a destination when one
 * is tapped. onViewCreated sets up the toolbar and list, starts observing NotificationsViewModel's
 * notifications, then asks it to fetch. Each Success state switches between the list and the empty
 * state, and non-empty results are grouped by groupNotificationsByDate before going to
 * NotificationGroupAdapter. A tap goes through onNofificationClicked, which picks exactly one
 * opener from the fields the log has; several openers log an analytics event first, then navigate
 * through routeBuilder or sendNavigation.
 */
package com.norvolio.wannawell.ui.home.notification

import android.os.Bundle
import android.view.View
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import analytics.AnalyticsEvent
import app.home.ui.ChallengeDetailNavigator
import app.home.ui.ChallengeNavigators
import app.graphql.GetNotificationsQuery
import app.graphql.GetNotificationsQuery.GetNotificationLog
import com.norvolio.wannawell.MainViewModel
import com.norvolio.wannawell.R
import app.binding.NotificationsScreenBinding as FragmentNotificationBinding
import app.common.DateUtils
import app.common.viewBinding
import app.content.Target
import app.content.Tier
import extensions.filterNotEmptyValues
import app.extensions.isNotNull
import app.extensions.isNotNullLiteral
import app.extensions.isTrue
import app.extensions.mergeByKey
import app.extensions.openUrlInBrowser
import app.extensions.orEmpty
import app.extensions.setHorizontalLinear
import extensions.sortedByKey
import app.model.NotificationIconType
import app.bottomsheet.NavDestination
import app.bottomsheet.sendGoBack
import app.bottomsheet.sendNavigation
import app.notifications.ui.NotificationGroupAdapter
import ui.shared.state.ViewState
import java.util.Date
import app.bottomsheet.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class NotificationFragment : Hilt_NotificationFragment(R.layout.fragment_notification) {
    companion object {
        fun createInstance() = NotificationFragment()

        fun newInstance() = createInstance()
    }

    private val binding: FragmentNotificationBinding by viewBinding(FragmentNotificationBinding::bind)
    /**
     * Built on first access, which is in setupViews; every item tap is passed to
     * onNofificationClicked.
     */
    private val adapter by lazy {
        NotificationGroupAdapter(this::onNofificationClicked)
    }

    private val notificationsViewModel: NotificationsViewModel by viewModels()
    private val mainViewModel: MainViewModel by activityViewModels()
    /**
     * The lambda lets the navigator query notificationsViewModel.hasChallengeProgress for any id
     * and type it is asked about.
     */
    private val routeBuilder: ChallengeDetailNavigator = ChallengeNavigators.createChallengeNavigatorFromHost(this) { id, type ->
        notificationsViewModel.hasChallengeProgress(id, type)
    }

    /**
     * Logs are grouped by their parsed createdAt, with a null key when createdAt is null.
     * keyMatcher maps each key to DateUtils.startOfDay, using the current time for a null key, and
     * valueCombiner concatenates lists. For example, logs at 09:00 and 17:30 on the same day map
     * to the same start-of-day key, so their lists are joined. The result is then sorted by key,
     * and entries with empty lists are dropped.
     */
    private fun groupNotificationsByDate(logs: List<GetNotificationLog>): Map<Date, List<GetNotificationLog>> {
        return logs
            .groupBy { notification ->
                notification.createdAt?.let { DateUtils.parseDateSafe(it) }
            }
            .mergeByKey(
                keyMatcher = { date ->
                    DateUtils.startOfDay(date ?: Date())
                },
                valueCombiner = { existing, new ->
                    existing + new
                }
            )
            .sortedByKey()
            .filterNotEmptyValues()
    }

    private fun setupViews() = with(binding) {
        toolbar.setOnBackClickedListener {
            sendGoBack()
        }
        rvNotificationDay.setHorizontalLinear()
        rvNotificationDay.adapter = adapter
        emptyStateContent.tvDescription.text = getString(R.string.no_result_notifications_description)
    }

    override fun getAnalyticsScreenName(): String {
        return "In-App Notification Page"
    }
    /**
     * The order of the checks decides the destination when a log has several fields set. Event
     * icons always take the URL path, even when the URL is null, in which case nothing opens.
     * hasEvent implies hasGroup, so it must be tested first or group events would never reach
     * openPostNotification. For example, a log with both majorChallenge and articleId opens
     * through openUserProfile, not the article.
     */
    private fun onNofificationClicked(notification: GetNotificationLog) {
        val hasTarget = notification.majorChallenge.isNotNull()
        val hasGroup = notification.challengeTarget.isNotNull()
        val hasEvent = notification.challengeTarget.isNotNull() && notification.challengeTarget?.isGroup.isTrue
        val hasEventCard = notification.valsaRio.isNotNull()
        val hasArticle = notification.articleId.isNotNullLiteral()
        val hasRecipe = notification.recipeId.isNotNullLiteral()
        val hasPaylod = notification.post.isNotNull()
        var isFeedback = false
        if (notification.iconType == NotificationIconType.Feedback) {
            isFeedback = true
        }

        if (notification.iconType == NotificationIconType.Event){
            val clickedURL = notification.event?.url
            if (clickedURL != null){
                openUrlInBrowser(clickedURL)
            }
        }else if (isFeedback){
            openFeedbackTarget(notification)
        }else if (hasTarget){
            openUserProfile(notification)
        }else if (hasEvent){
            openPostNotification(notification)
        } else if (hasGroup){
            openGroupNotification(notification)
        } else if (hasEventCard){
            openEventCard(notification)
        } else if (hasArticle){
            openArticle(notification)
        } else if (hasRecipe){
            openRecipe(notification)
        } else if (hasPaylod){
            openRemoteDetail(notification)
        }
    }

    private fun openGroupNotification(notification: GetNotificationLog) {
        logNotificationView(notification)
        openPostFromNotification(notification)
    }

    private fun openPostNotification(notification: GetNotificationLog) {
        logNotificationView(notification)
        openEventLink(notification)
    }

    private fun openUserProfile(notification: GetNotificationLog) {
        logNotificationView(notification)
        openSenderProfile(notification)
    }

    private fun openEventCard(notification: GetNotificationLog) {
        logNotificationView(notification)
        openGroupPage(notification)
    }

    /**
     * Logs are skipped entirely when the log has no id. parentName uses the short title, or the
     * full title when the short one is empty or null.
     */
    private fun logNotificationView(item: GetNotificationLog) {
        item.id ?: return
        val title = item.title.orEmpty()
        trackEvent(
            AnalyticsEvent.TaskClicked(
                taskName = title,
                origin = "In-App Notification Page",
                parentName = item.majorChallenge?.shortTitle.orEmpty().ifEmpty { item.majorChallenge?.title.orEmpty() }
            )
        )
    }

    private fun openArticle(item: GetNotificationLog) {
        val articleLink = item.articleId ?: return
        sendNavigation(NavDestination.ArticleDetail(articleLink))
    }

    /**
     * Nothing happens when the post or its id is null. The displayed topic comes from the post's
     * board, and the English topic comes from the view model.
     */
    private fun openRemoteDetail(item: GetNotificationLog) {
        val post = item.post ?: return
        val postId = post.id ?: return
        val topicName = post.board?.name.orEmpty()
        val postTopic = notificationsViewModel.getPostTopic(post)

        sendNavigation(
            NavDestination.CommunityPostDetail(
                postId = postId,
                isPrivate = post.isPrivate,
                topicName = topicName,
                topicNameEn = postTopic
            )
        )
    }


    /**
     * Navigates to the routeBuilder destination for the majorChallenge id at Tier.Major, tagged
     * with this screen's name.
     */
    private fun openSenderProfile(item: GetNotificationLog) {
        val challenge = item.majorChallenge ?: return
        val targetId = challenge.id
        sendNavigation(
            routeBuilder.createDestination(targetId, Tier.Major).withTag("In-App Notification Page")
        )
    }

    /**
     * Same pattern as openSenderProfile, but it uses the valsaRio id at Tier.Mini.
     */
    private fun openGroupPage(item: GetNotificationLog) {
        val valsaRio = item.valsaRio ?: return
        val communityId = valsaRio.id

        sendNavigation(
            routeBuilder.createDestination(communityId, Tier.Mini).withTag("In-App Notification Page")
        )
    }

    /**
     * Uses an ItemTarget, whereas openEventLink builds a GroupTarget from the same challengeTarget
     * id.
     */
    private fun openPostFromNotification(item: GetNotificationLog) {
        val challengeItem = item.challengeTarget ?: return
        val challengeId = challengeItem.id ?: return
        sendNavigation(
            routeBuilder.createDestination(challengeId, Target.ItemTarget(challengeId)).withTag("In-App Notification Page")
        )
    }

    /**
     * Falls back to the full title only when shortTitle is null, not when it is empty, unlike
     * logNotificationView. If both are null, an empty string is passed. This path logs no
     * analytics event.
     */
    private fun openFeedbackTarget(item: GetNotificationLog) {
        val challenge = item.majorChallenge
        val feedbackTargetId = challenge?.shortTitle ?: challenge?.title
        mainViewModel.onPrimaryActionClicked(feedbackTargetId.orEmpty())
    }

    private fun openRecipe(item: GetNotificationLog) {
        // The non-null assertion relies on onNofificationClicked reaching this only after its
        // hasRecipe check.
        val recipeId = item.recipeId!!
        val entryPoint = "In-App Notification Page"
        sendNavigation(NavDestination.RecipeDetail(recipeId, entryPoint))
    }

    private fun openEventLink(item: GetNotificationLog) {
        val eventLink = item.challengeTarget ?: return
        val eventId = eventLink.id ?: return
        sendNavigation(
            routeBuilder.createDestination(eventId, Target.GroupTarget(eventId)).withTag("In-App Notification Page")
        )
    }

    /**
     * The observer is bound to viewLifecycleOwner, so it stops when the view is destroyed. The
     * loading animation shows only for Loading and is hidden for every other state.
     */
    private fun observeNotifications() {
        notificationsViewModel.notifications().observe(viewLifecycleOwner) { viewState ->
            setLoadingVisibility(viewState is ViewState.Loading)
            when (viewState) {
                is ViewState.Success<GetNotificationsQuery.Data> -> {
                    val notifications = viewState.value.notificationLogs
                    binding.rvNotificationDay.isVisible = !notifications.isNullOrEmpty()
                    binding.emptyStateNotification.isVisible = notifications.isNullOrEmpty()
                    // An empty Success shows the empty state but leaves the adapter's earlier
                    // groups untouched. Null entries are removed before grouping, and
                    // mainViewModel is notified only when there is something to show.
                    if (!notifications.isNullOrEmpty()) {
                        adapter.setGroups(groupNotificationsByDate(notifications?.filterNotNull() ?: emptyList()))
                        mainViewModel.onSecondaryActionClicked()
                    }
                }

                else -> Unit
            }
        }
    }

    /**
     * The content container and the loading animation are always set opposite to each other.
     */
    private fun setLoadingVisibility(show: Boolean) = with(binding) {
        notificationsContentContainer.isGone = show
        notificationsLoadingGif.isVisible = show
    }

    /**
     * The views and adapter must exist before the observer can write to them, and the observer is
     * attached before the fetch is requested.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeNotifications()
        notificationsViewModel.fetchNotifications()
    }
}
