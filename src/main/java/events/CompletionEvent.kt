package events

import com.norvolio.wannawell.domain.model.badge.EarnedBadge

/** What finishing a piece of content (a recipe's steps, an article) brings the user. */
sealed interface CompletionEvent {
    /** The user earned [badge]; the screen shows the badge dialog. */
    data class BadgeEarned(val badge: EarnedBadge) : CompletionEvent
}
