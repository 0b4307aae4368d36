package app.badge

import com.norvolio.wannawell.domain.model.badge.EarnedBadge

/**
 * Earned badges kept on the device.
 */
interface BadgeLocalDataSource {
    suspend fun saveBadges(badges: List<EarnedBadge>)

    /** The badge stored last, or null. */
    suspend fun getBadges(): EarnedBadge?

    suspend fun removeBadge(id: String)
}
