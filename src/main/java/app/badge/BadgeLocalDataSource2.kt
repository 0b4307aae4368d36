/*
 * Stores earned badges in the local Room database through the DAO returned by noteDao().
 * saveBadges turns domain badges into entities and inserts them in one call. getBadges maps the
 * single entity from getLatest back to a domain badge, or returns null when there is none.
 */
package app.badge

import app.recipe.model.EarnedBadgeEntity
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import com.norvolio.wannawell.domain.model.badge.EarnedBadge
import javax.inject.Inject

class BadgeLocalDataSource2 @Inject constructor(wannawellDatabase: WannawellDatabase) : BadgeLocalDataSource {

    private val badgeDao = wannawellDatabase.noteDao()

    override suspend fun saveBadges(
        badges: List<EarnedBadge>
    ) {
        // Each badge reads the clock separately for createdAt; title is stored as name and image
        // as imageUrl.
        val entityEarnedBadge: List<EarnedBadgeEntity> = badges.map { badge ->
            EarnedBadgeEntity(
                id = badge.id, name = badge.title,
                imageUrl = badge.image, createdAt = System.currentTimeMillis()
            )
        }
        badgeDao.insertAll(entityEarnedBadge)
    }

    override suspend fun getBadges(
    ): EarnedBadge? {
        return badgeDao.getLatest()?.let { entityBadge ->
            EarnedBadge(
                id = entityBadge.id, image = entityBadge.imageUrl,
                title = entityBadge.name
            )
        }
    }

    override suspend fun removeBadge(id: String) {
        badgeDao.delete(id)
    }
}
