package events

import com.norvolio.wannawell.domain.model.badge.EarnedBadge

/** What the article detail screen is told once: a badge earned by reading the article. */
sealed interface ArticleDetailEvent {
    data class BadgeEarned(val earnedBadge: EarnedBadge) : ArticleDetailEvent
}
