package repository

import kotlinx.coroutines.flow.Flow
import leaderboard.LeaderBoardUiModel

/** The podium (top three) of the general and of the corporate leaderboard, as their pages load. */
interface LeaderBoardRepository {
    fun topLeaderBoardRecords(): Flow<List<LeaderBoardUiModel>>

    fun topLeaderBoardCorporateRecords(): Flow<List<LeaderBoardUiModel>>
}
