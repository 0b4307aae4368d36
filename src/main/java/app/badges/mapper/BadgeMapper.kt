package app.badges.mapper

import app.badges.model.BadgeItem
import app.graphql.GetMyProfileQuery

/** The profile's badges as the badge strip shows them. */
object BadgeMapper {
    /** Null entries are skipped; a missing hasBadge counts as not earned. */
    fun mapBadges(badges: List<GetMyProfileQuery.Badge?>): List<BadgeItem> =
        badges.filterNotNull().map {
            BadgeItem(it.id.orEmpty(), it.name.orEmpty(), it.image.orEmpty(), it.hasBadge == true)
        }
}
