/*
 * Loads home content, archived content, notification data and events over GraphQL through the
 * inherited safeQuery helpers, and maps the responses into app models wrapped in Result.
 * fetchPages makes two calls in sequence: a cache-first archive lookup that only sets a flag, then
 * the single-life query whose items become the page list. Only a failure of the main query reaches
 * the caller; a failed archive lookup reads as no archived content.
 */
package app.remote

import app.announcement.Announcement
import app.challenge3.toIngredientItem
import app.challenge3.toIngredientItemV2
import app.challenge3.toMealItem
import app.challenge3.toMealItemV2
import app.challenge3.toRecipeGroup
import app.challenge3.toRecipeGroupV2
import app.challenge3.toRecipeItem
import app.challenge3.toRecipeItemV2
import app.challenge3.toStepItem
import app.challenge3.toStepItemV2
import app.content.OneLifeContent
import app.content.ProgressedContent
import app.extensions.isNotEmptyCollection
import app.extensions.orEmpty
import app.graphql.ArchivedLifeQuery
import app.graphql.GetEventsQuery
import app.graphql.GetOneLifeQuery
import app.network.GraphqlClient
import app.network.GraphqlClient.FetchPolicy
import com.norvolio.wannawell.GetUnreadNotificationCountQuery
import data.repository2.SafeWebRepository

/** The life of the single-life query, under the name the mapping below reads. */
/** The events of the events query, under the name loadEvents reads. */
private val GetEventsQuery.Data.eventList: List<GetEventsQuery.GetEventList>? get() = getEventList

/**
 * A null here makes toModels return an empty list rather than fail.
 */
private val GetOneLifeQuery.Data.aLife: GetOneLifeQuery.GetALife? get() = getALife

class RemoteDataSource(
    webService: GraphqlClient,
) : SafeWebRepository(webService), HomepageRepository {
    // True when the cached archive holds any content; a failed lookup counts as empty.
    private suspend fun loadCachedPages(): Boolean =
        fetchWithPolicy(FetchPolicy.CACHE_FIRST).getOrElse { emptyList() }.isNotEmptyCollection()

    /**
     * Null entries are dropped and the five groups are joined in a fixed order: challenges,
     * mini-challenges, programs, recipes, articles. For example, challenges [a, null] and articles
     * [b] give two items: a's meal item, then b's recipe item.
     */
    private fun GetOneLifeQuery.Data.toModels(): List<ProgressedContent> {
        val life = aLife
        val challenges = life?.challenges.orEmpty()
        val miniChallenges = life?.miniChallenges.orEmpty()
        val programs = life?.programs.orEmpty()
        val recipes = life?.recipes.orEmpty()
        val articles = life?.articles.orEmpty()
        return challenges.mapNotNull { it?.toMealItemV2() } +
            miniChallenges.mapNotNull { it?.toStepItemV2() } +
            programs.mapNotNull { it?.toIngredientItemV2() } +
            recipes.mapNotNull { it?.toRecipeGroupV2() } +
            articles.mapNotNull { it?.toRecipeItemV2() }
    }

    override suspend fun fetchPages(): Result<OneLifeContent> {
        val query = GetOneLifeQuery()
        // This lookup runs before the main query. A false value can mean either an empty archive
        // or a failed lookup.
        val hasArchivedContent = loadCachedPages()
        // The return inside getOrElse leaves fetchPages at once with the query's error, so no
        // partial content is built.
        val data = safeQuery(query).getOrElse {
            return Result.failure(it)
        }
        val pages = data.toModels()
        return Result.success(
            OneLifeContent(
                hasArchivedContent = hasArchivedContent,
                pages = pages,
            )
        )
    }

    override suspend fun loadConfig(): Result<GetUnreadNotificationCountQuery.Data> = safeQuery(GetUnreadNotificationCountQuery())

    /**
     * The same five-group flattening as toModels, but it reads the archived query and uses the
     * non-V2 mappers. The policy is handed to the client; loadCachedPages passes CACHE_FIRST.
     */
    override suspend fun fetchWithPolicy(
        fetchPolicy: FetchPolicy,
    ): Result<List<ProgressedContent>> {
        val data = safeQueryWithPolicy(ArchivedLifeQuery(), fetchPolicy).getOrElse {
            return Result.failure(it)
        }
        val life = data.archivedLife
        val challenges = life?.challenges.orEmpty()
        val miniChallenges = life?.miniChallenges.orEmpty()
        val programs = life?.programs.orEmpty()
        val recipes = life?.recipes.orEmpty()
        val articles = life?.articles.orEmpty()
        val result = challenges.mapNotNull { item -> item?.toMealItem() } +
            miniChallenges.mapNotNull { item -> item?.toStepItem() } +
            programs.mapNotNull { item -> item?.toIngredientItem() } +
            recipes.mapNotNull { item -> item?.toRecipeGroup() } +
            articles.mapNotNull { item -> item?.toRecipeItem() }
        return Result.success(result)
    }

    override suspend fun loadEvents(): Result<List<Announcement>> {
        val data = safeQuery(GetEventsQuery()).getOrElse {
            return Result.failure(it)
        }
        // A null event list yields an empty list. Null entries are kept, not dropped: each becomes
        // an EVENT announcement with an empty name and description and a null link.
        return Result.success(data.eventList?.map { announcement ->
            Announcement(
                announcement?.name.orEmpty(),
                announcement?.description.orEmpty(),
                announcement?.externalUrl,
                Announcement.AnnouncementType.EVENT
            )
        }.orEmpty())
    }
}
