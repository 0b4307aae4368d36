/*
 * Fetches the badge catalogue over GraphQL and keeps earned badges in a local store. Queries and
 * mutations go through the inherited executeQuery and executeMutation, which return a Result.
 * Reads hand that Result back mapped, while the mark calls drop failures and save any badge the
 * server reports. removeBadge and refreshBadges touch only the local data source.
 */
package badge.repository

import app.badge.BadgeLocalDataSource
import app.graphql.GetBadgesQuery
import app.graphql.MarkArticleReadMutation
import app.graphql.MarkRecipeDoneMutation
import app.network.GraphqlClient
import badge.model.Badge
import com.norvolio.wannawell.domain.model.badge.EarnedBadge
import data.repository2.SafeWebRepository
import mapper.GetBadgesMapper
import javax.inject.Inject

class BadgeRepositoryImpl @Inject constructor(
    wannaWellAPI: GraphqlClient,
    private val badgeLocalDataSource: BadgeLocalDataSource
) : SafeWebRepository(
    wannaWellAPI,
), BadgeRepository {

    private fun emptyBadgeList(): List<EarnedBadge> {
        return listOf()
    }

    private suspend fun saveBadge(badge: EarnedBadge) {
        badgeLocalDataSource.saveBadges(listOf(badge))
    }

    private suspend fun saveBadges(list: List<EarnedBadge>) {
        badgeLocalDataSource.saveBadges(list)
    }

    private suspend fun saveEmptyBadges() {
        saveBadges(emptyBadgeList())
    }

    /**
     * A failed query passes through map unchanged, so the caller sees the same failure. Only a
     * success is converted by GetBadgesMapper.
     */
    override suspend fun getBadges(): Result<List<Badge>> {
        return executeQuery(
            query = GetBadgesQuery()
        ).map {
            GetBadgesMapper.toBadges(it)
        }
    }

    override suspend fun markArticleRead(targetId: String) {
        // A failed mutation becomes null through getOrNull, so the error is neither saved nor
        // rethrown to the caller.
        executeMutation(
            mutation = MarkArticleReadMutation(
                articleId = targetId,
            )
        ).getOrNull()?.let {
            // A badge is built only when the response carries one. Missing id, image or name
            // fields become empty strings rather than skipping the badge.
            val badge = it.readArticle?.badge
                ?.let { badge ->
                    EarnedBadge(
                        id = badge.id.orEmpty(),
                        image = badge.image.orEmpty(),
                        title = badge.name.orEmpty()
                    )
                }

            // With no badge in the response, nothing is written to the local store.
            if (badge != null) {
                saveBadge(badge)
            }
        }
    }

    /**
     * Same flow as markArticleRead, but through the recipe-done mutation, with the badge taken
     * from readRecipe.badge.
     */
    override suspend fun markRecipeDone(targetId: String) {
        executeMutation(
            mutation = MarkRecipeDoneMutation(id = targetId)
        ).getOrNull()
            ?.let {
                val badge = it.readRecipe?.badge
                    ?.let { badge ->
                        EarnedBadge(
                            id = badge.id.orEmpty(),
                            image = badge.image.orEmpty(),
                            title = badge.name.orEmpty()
                        )
                    }

                if (badge != null) {
                    saveBadge(badge)
                }
            }
    }

    override suspend fun removeBadge(targetId: String) {
        badgeLocalDataSource.removeBadge(targetId)
    }

    override suspend fun refreshBadges(online: Boolean): EarnedBadge? {
        // When offline, an empty list is written to the local store first, so the returned value
        // is whatever getBadges reads after that write.
        if (online.not()) {
            saveEmptyBadges()
        }
        return badgeLocalDataSource.getBadges()
    }
}
