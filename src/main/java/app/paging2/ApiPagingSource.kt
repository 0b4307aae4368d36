package app.paging2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.GraphqlClient
import app.graphql.GetRecipeListDiscoveryQuery
import app.programs.ProgramIds
import com.apollographql.apollo.api.Optional
import java.io.IOException

class ApiPagingSource(
    private val api: GraphqlClient,
    private val ids: List<String>?,
    private val query: String?,
    private val pageRange: IntRange?,
    private val filters: List<String>?,
    private val newestFirst: Boolean
) : PagingSource<Int, Any>() {
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, Any> = try {
        // Keys are page indexes of 30 items each. A missing key means the first page.
        val page = params.key ?: 0

        val result = api
            .apolloClient
            .query(
                GetRecipeListDiscoveryQuery(
                    offset = Optional.presentIfNotNull(page * 30),
                    searchQuery = Optional.presentIfNotNull(query),
                    ids = Optional.presentIfNotNull(ids),
                    newestFirst = Optional.presentIfNotNull(newestFirst),
                    filter = Optional.presentIfNotNull(filters),
                    pageRangeStart = Optional.presentIfNotNull(pageRange?.first),
                    pageRangeEnd = Optional.presentIfNotNull(pageRange?.last)
                )
            ).execute()

        val programs = result.data?.recipeList

        // The next key skips every page this load covered: page 0 with loadSize 90 gives nextKey
        // 3, offset 90. A null or empty list ends paging, and page 0 has no previous key.
        LoadResult.Page(
            programs?.let { ProgramIds.toIds(it) } ?: emptyList(),
            prevKey = if (page == 0) null else page - 1,
            nextKey = if (programs.isNullOrEmpty()) null else page + params.loadSize / 30
        )
    } catch (ex: IOException) {
        // Only IOException becomes an error result. Other exceptions propagate.
        LoadResult.Error(ex)
    }

    override fun getRefreshKey(state: PagingState<Int, Any>): Int? = when {
        // Refreshes at the page nearest the anchor, worked out from that page's neighbouring keys.
        state.anchorPosition != null -> state
            .closestPageToPosition(state.anchorPosition!!)
            ?.prevKey?.plus(1) ?: state
            .closestPageToPosition(state.anchorPosition!!)
            ?.nextKey?.minus(1)
        else -> null
    }

}
