/*
 * Loads recipe pages for the Paging library from a GraphQL discovery query built from optional
 * filters. Page keys count blocks of 30 rows, so each key becomes a row offset. Error-only
 * responses and network failures become error results.
 */
package app.paging2

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.network.GraphqlClient
import app.graphql.GetRecipeListDiscoveryQuery
import app.mapper.toRecipe
import app.recipe.Recipe
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.exception.ApolloNetworkException
import java.io.IOException

class ApiPagingSource(
    private val api: GraphqlClient,
    private val ids: List<String>?,
    private val query: String?,
    private val calorieRange: IntRange?,
    private val mealTypeIds: List<String>?,
    private val newestFirst: Boolean
) : PagingSource<Int, Recipe>() {
    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, Recipe> = try {
        // A null key means the first load, which starts at page 0.
        val page = params.key ?: 0

        // Skip is the key times 30, so key 2 skips 60 rows; empty filter strings or lists are sent
        // as absent, like nulls, and the calorie bounds are the range's inclusive first and last
        // values.
        val result = api
            .apolloClient
            .query(
                GetRecipeListDiscoveryQuery(
                    limit = Optional.presentIfNotNull(params.loadSize),
                    skip = Optional.presentIfNotNull(page * 30),
                    query = Optional.presentIfNotNull(query?.takeIf { it.isNotEmpty() }),
                    typeIds = Optional.presentIfNotNull(ids?.takeIf { it.isNotEmpty() }),
                    mealTypeIds = Optional.presentIfNotNull(mealTypeIds?.takeIf { it.isNotEmpty() }),
                    minCalories = Optional.presentIfNotNull(calorieRange?.first?.toDouble()),
                    maxCalories = Optional.presentIfNotNull(calorieRange?.last?.toDouble())
                )
            ).execute()

        val errors = result.errors
        // A response that has data as well as errors still becomes a page; only an error-only
        // response throws, and the catch below turns it into an error result.
        if (result.data == null && !errors.isNullOrEmpty()) {
            throw IOException(errors.first().message)
        }

        val programs = result.data?.getRecipeList

        // After page 0 with a load size of 90, nextKey is 3, which skips 90 rows; a null or empty
        // list gives no next key and ends paging.
        LoadResult.Page(
            programs?.filterNotNull()?.map { it.recipeFragment.toRecipe() } ?: emptyList(),
            prevKey = if (page == 0) null else page - 1,
            nextKey = if (programs.isNullOrEmpty()) null else page + params.loadSize / 30
        )
    } catch (ex: IOException) {
        // Only IOException and network failures become an error result. Other exceptions propagate.
        LoadResult.Error(ex)
    } catch (ex: ApolloNetworkException) {
        LoadResult.Error(ex)
    }

    override fun getRefreshKey(state: PagingState<Int, Recipe>): Int? = when {
        // Refreshes at the page nearest the anchor, worked out from that page's previous key; the first page has none.
        state.anchorPosition != null -> state
            .closestPageToPosition(state.anchorPosition!!)
            ?.let { it.prevKey?.plus(1) ?: 0 }
        else -> null
    }

}
