package app.leaderboard

import kotlinx.coroutines.flow.StateFlow
import leaderboard.LeaderBoardUiModel
import repository.LeaderBoardRepository

/**
 * The leaderboard pages from the server: the general leaderboard (fetchLeaderBoard, whose first
 * page also fills topEntries) and the corporate one (fetchLeaderBoardPage, pagedEntries). Kotlin
 * suspend functions, under the names LeaderBoardRepositoryImpl and the paging sources use.
 */
interface FlowSource : LeaderBoardRepository {
    val topEntries: StateFlow<List<LeaderBoardUiModel>>
    val pagedEntries: StateFlow<List<LeaderBoardUiModel>>

    suspend fun fetchLeaderBoard(offset: Int, limit: Int): List<LeaderBoardUiModel>?

    suspend fun fetchLeaderBoardPage(offset: Int, limit: Int): List<LeaderBoardUiModel>?

    override fun topLeaderBoardRecords() = topEntries

    override fun topLeaderBoardCorporateRecords() = pagedEntries
}
