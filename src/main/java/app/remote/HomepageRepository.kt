package app.remote

import app.announcement.Announcement
import app.content.OneLifeContent
import app.content.ProgressedContent
import app.network.GraphqlClient.FetchPolicy
import com.norvolio.wannawell.GetUnreadNotificationCountQuery

/**
 * The homepage data: One Life content, archived content, events and the unread notification count.
 * RemoteDataSource serves it from the GraphQL backend.
 */
interface HomepageRepository {
    suspend fun fetchPages(): Result<OneLifeContent>

    suspend fun loadConfig(): Result<GetUnreadNotificationCountQuery.Data>

    suspend fun fetchWithPolicy(fetchPolicy: FetchPolicy): Result<List<ProgressedContent>>

    suspend fun loadEvents(): Result<List<Announcement>>
}

// The names the screens call, as extensions: a suspend function with a body in the interface
// compiles (with -Xjvm-default=all-compatibility) to a continuation class the implementations
// can't construct.

/** The Explore screen's announcements. */
suspend fun HomepageRepository.fetchLatest(): Result<List<Announcement>> = loadEvents()

/** The Explore screen's One Life content. */
suspend fun HomepageRepository.fetchHomepage(): Result<OneLifeContent> = fetchPages()

/** The archived content, fresh from the network. */
suspend fun HomepageRepository.getHomepage(): Result<List<ProgressedContent>> = fetchWithPolicy(FetchPolicy.NETWORK_ONLY)
