package app.leaderboard

import androidx.paging.PagingSource
import androidx.paging.PagingState
import leaderboard.LeaderBoardUiModel

class LeaderBoardEndPagingSource(private val leaderBoardRepository: FlowSource) : PagingSource<Int, LeaderBoardUiModel>() {
    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, LeaderBoardUiModel> =
        try {
            // The first load has no key, so page 1 is passed as the offset.
            val page = params.key ?: 1
            val entries = leaderBoardRepository.fetchLeaderBoard(page, params.loadSize).orEmpty()

            // A page shorter than 30 entries is the last one
            // The key counts pages of 30, so the first load of 90 moves it on by three.
            LoadResult.Page(
                data = entries,
                prevKey = null,
                nextKey = page.takeUnless { entries.size < 30 }?.plus(params.loadSize / 30)
            )
        } catch (t: Throwable) {
            // Any throwable from the fetch becomes an error result that Paging reports instead of
            // throwing.
            LoadResult.Error(t)
        }

    override fun getRefreshKey(state: PagingState<Int, LeaderBoardUiModel>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
                ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
