/*
 * Implements FlowSource by running GraphQL leaderboard queries through safeApiCall and mapping
 * each row to LeaderBoardUiModel, with missing fields set to empty strings or rank 0. A failed
 * call yields null. After a successful fetch, the general list feeds topEntries and the corporate
 * list feeds pagedEntries, each through takeFirst(3), but only when the list holds a rank-1 entry.
 */
package app.leaderboard

import app.extensions.orEmpty
import app.extensions.takeFirst
import app.graphql.GetCorporateLeaderboardQuery
import app.graphql.GetLeaderboardQuery
import app.network.GraphqlClient
import data.repository2.SafeWebRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import leaderboard.LeaderBoardUiModel

internal class LeaderBoardRepositoryImpl(
    wannaWellAPI: GraphqlClient
) : SafeWebRepository(wannaWellAPI), FlowSource {

    private val topEntriesState = MutableStateFlow<List<LeaderBoardUiModel>>(listOf())
    override val topEntries = topEntriesState.asStateFlow()

    private val pagedEntriesState = MutableStateFlow<List<LeaderBoardUiModel>>(listOf())
    override val pagedEntries = pagedEntriesState.asStateFlow()

    private fun updateTopEntries(list: List<LeaderBoardUiModel>?) {
        // Because of the rank-1 check, only a list that includes the leader replaces the flow.
        // Null lists, empty lists and later pages keep the previous value.
        list?.takeIf { it.isNotEmpty() && it.any { top -> top.rank == 1 } }?.let {
            // Clearing first makes the value change even when the new top list equals the current
            // one.
            topEntriesState.value = listOf()
            topEntriesState.value = it.takeFirst(3)
        }
    }
    private fun updatePagedEntries(list: List<LeaderBoardUiModel>?) {
        list?.takeIf { it.isNotEmpty() && it.any { top -> top.rank == 1 } }?.let {
            pagedEntriesState.value = listOf()
            pagedEntriesState.value = it.takeFirst(3)
        }
    }

    /**
     * Here offset is the page key. The check below runs only after the query returns, and its
     * return null exits the whole function, so keys above 20 still reach the server but yield
     * null.
     */
    override suspend fun fetchLeaderBoard(offset: Int, limit: Int): List<LeaderBoardUiModel>? {
        return safeApiCall(GetLeaderboardQuery(offset, limit)).getOrNull()?.let { list ->
            if (offset > 20) return null

            val items: List<LeaderBoardUiModel>? = list.getLeaderboard?.map {
                LeaderBoardUiModel(
                    id = it?.id.orEmpty(),
                    avatarUrl = it?.profilePhoto.orEmpty(),
                    firstName = it?.firstName.orEmpty(),
                    lastName = it?.lastName.orEmpty(),
                    rank = it?.leaderboardRank ?: 0,
                    score = it?.totalHealthyCoins
                )
            }
            updateTopEntries(items)
            items
        }
    }

    override suspend fun fetchLeaderBoardPage(offset: Int, limit: Int): List<LeaderBoardUiModel>? {
        return safeApiCall(GetCorporateLeaderboardQuery(offset, limit)).getOrNull()?.let {
            // Rank comes from position, not from the server. With limit 30, offset 2 and index 0,
            // the rank is 30 * 1 + 0 + 1 = 31, so only offset 1 can produce rank 1 and update
            // pagedEntries.
            val list: List<LeaderBoardUiModel>? = it.getCorporateLeaderboard?.mapIndexed { index, data ->
                LeaderBoardUiModel(
                    id = data?.id.orEmpty(),
                    avatarUrl = data?.profilePhoto.orEmpty(),
                    firstName = data?.firstName.orEmpty(),
                    lastName = data?.lastName.orEmpty(),
                    rank = limit * (offset - 1) + index + 1,
                    score = data?.totalHealthyCoins

                )
            }
            updatePagedEntries(list)
            list
        }
    }
}
