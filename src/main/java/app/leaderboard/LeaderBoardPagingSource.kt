/*
 * Loads corporate leaderboard pages from FlowSource.fetchLeaderBoardPage for the Paging library,
 * forward only from key 1. Any throwable is returned as LoadResult.Error.
 */
package app.leaderboard

import androidx.paging.PagingSource
import androidx.paging.PagingState
import leaderboard.LeaderBoardUiModel

class LeaderBoardPagingSource(private val leaderBoardRepository: FlowSource) : PagingSource<Int, LeaderBoardUiModel>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LeaderBoardUiModel> = try {
        val page = params.key ?: 1
        val entries = leaderBoardRepository.fetchLeaderBoardPage(page, params.loadSize).orEmpty()

        // The key advances by loadSize / 30 using integer division. At key 1, a loadSize of 60
        // gives a next key of 3, and a loadSize of 30 gives 2.
        LoadResult.Page(
            data = entries,
            prevKey = null,
            // An empty page ends paging.
            nextKey = if (entries.isEmpty()) null else page + params.loadSize / 30
        )
    } catch (t: Throwable) {
        LoadResult.Error(t)
    }

    override fun getRefreshKey(state: PagingState<Int, LeaderBoardUiModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
