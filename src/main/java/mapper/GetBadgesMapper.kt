package mapper

import app.graphql.GetBadgesQuery
import badge.model.Badge

object GetBadgesMapper {
    /**
     * Null entries are skipped; missing fields become empty, and a missing hasBadge counts as not
     * earned.
     */
    fun toBadges(data: GetBadgesQuery.Data): List<Badge> =
        data.getBadges.orEmpty().filterNotNull().map {
            Badge(
                id = it.id.orEmpty(),
                title = it.name.orEmpty(),
                image = it.image.orEmpty(),
                isEarned = it.hasBadge == true
            )
        }
}
