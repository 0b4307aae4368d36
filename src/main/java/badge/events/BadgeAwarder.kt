/*
 * Records article or recipe progress in the badge repository, asks it to refresh badges, and
 * announces any badge that comes back on the event bus. awardBadge and claimBadge follow one
 * order: mark progress first, then call refreshBadges(true), then call publishBadge, and return
 * the same badge or null to the caller.
 */
package badge.events

import badge.repository.BadgeRepository
import com.norvolio.wannawell.domain.model.badge.EarnedBadge
import app.notification.EventBus
import app.notification.createPublisher
import javax.inject.Inject

class BadgeAwarder @Inject constructor(
    private val badgeRepository: BadgeRepository,
    private val eventBus: EventBus
) {
    private val eventSink: EventBus.Publisher = createPublisher()

    suspend fun recordBadge(badgeId: String) {
        badgeRepository.removeBadge(badgeId)
    }

    suspend fun publishBadge(badge: EarnedBadge?) {
        // A null badge is not emitted, so callers can pass the refresh result straight through.
        if(badge != null) {
            eventBus.emit(
                EventBus.Event.BadgeEarned(
                    publisher = eventSink,
                    badge = badge
                )
            )
        }
    }

    suspend fun awardBadge(articleId: String): EarnedBadge? {
        badgeRepository.markArticleRead(articleId)
        val badge: EarnedBadge? = badgeRepository.refreshBadges(true)
        publishBadge(badge)
        return badge
    }

    suspend fun claimBadge(recipeId: String): EarnedBadge? {
        badgeRepository.markRecipeDone(recipeId)
        val badge: EarnedBadge? = badgeRepository.refreshBadges(true)
        publishBadge(badge)
        return badge
    }
}
