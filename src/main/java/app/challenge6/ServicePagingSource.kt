/*
 * Loads pages of articles for the Paging library from a GraphQL query, using the page index as the
 * key and 30 items per page. load turns the key into a skip offset and runs the query with the
 * optional search text and goal filters. It then maps the results through GenderConverter.
 * getRefreshKey picks a key near the anchor so a refresh resumes around the visible position.
 * IOException and ApolloNetworkException become LoadResult.Error instead of propagating.
 */
package app.challenge6

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.article.Article2
import app.graphql.GetArticleListDiscoveryQuery
import app.network.GenderConverter
import app.network.GraphqlClient
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloNetworkException
import java.io.IOException

class ServicePagingSource(
    private val webService: GraphqlClient,
    private val query: String?,
    private val filters: List<String>?
) : PagingSource<Int, Article2>() {

    /**
     * Derives the anchor's page from the closest page's keys: a nextKey of 3 gives 2, otherwise a
     * prevKey of 1 gives 2. With no anchor it returns null, and Paging starts from its initial
     * key.
     */
    override fun getRefreshKey(state: PagingState<Int, Article2>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
                ?: state.closestPageToPosition(anchorPosition)?.prevKey?.plus(1)
        }
    }


    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Article2> {
        // A null key on the first load means page 0.
        val pageIndex = params.key ?: 0

        return try {
            // skip is pageIndex * 30, so page 2 requests items 60 to 89. The 30 must match limit
            // or pages overlap or leave gaps. Query and filters are only sent when non-null.
            val response = webService.apolloClient.query(
                GetArticleListDiscoveryQuery(
                    limit = Optional.presentIfNotNull(30),
                    skip = Optional.presentIfNotNull(pageIndex * 30),
                    query = Optional.presentIfNotNull(query),
                    goalIds = Optional.presentIfNotNull(filters)
                )
            ).execute()

            val errors = response.errors
            // Throwing only when data is absent keeps partial results that come with errors. The
            // IOException is caught below and becomes LoadResult.Error.
            if (response.data == null && !errors.isNullOrEmpty()) {
                throw IOException(errors.first().message)
            }

            val data = response.data?.getArticleList

            // A null or empty list ends paging. Otherwise the key advances by one page, matching
            // the 30 items fetched, so a load from page 0 gives next key 1.
            val nextPageNumber = when {
                data.isNullOrEmpty() -> null
                else -> pageIndex + 1
            }

            val items = GenderConverter.convert(data)

            // A null prevKey at page 0 stops loading backward, and page 3 gives prevKey 2.
            LoadResult.Page(
                data = items,
                prevKey = if (pageIndex == 0) null else pageIndex - 1,
                nextKey = nextPageNumber
            )
        } catch (exception: IOException) {
            LoadResult.Error(exception)
        } catch (exception: ApolloNetworkException) {
            LoadResult.Error(exception)
        }

    }
}
