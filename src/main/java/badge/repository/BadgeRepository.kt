package badge.repository

import badge.model.Badge
import com.norvolio.wannawell.domain.model.badge.EarnedBadge

/**
 * The badge list from the server, and the badges earned by reading an article or finishing a
 * recipe, kept locally until they are shown.
 */
interface BadgeRepository {
    suspend fun getBadges(): Result<List<Badge>>

    suspend fun markArticleRead(targetId: String)

    suspend fun markRecipeDone(targetId: String)

    suspend fun removeBadge(targetId: String)

    suspend fun refreshBadges(online: Boolean): EarnedBadge?
}
