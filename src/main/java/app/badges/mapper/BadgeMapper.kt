package app.badges.mapper

import app.graphql.GetMyProfileQuery
import badge.model.Badge

/** The profile's badges as the badge strip shows them. */
object BadgeMapper {
    /** Null entries are skipped; a missing hasBadge counts as not earned. */
    fun mapBadges(badges: List<GetMyProfileQuery.Badge?>): List<Badge> =
        badges.filterNotNull().map {
            Badge(it.id.orEmpty(), it.name.orEmpty(), it.image.orEmpty(), it.hasBadge == true)
        }
}
