/*
 * Runs playlist GraphQL queries through the executeQuery of SafeWebRepository and turns their
 * results into app models with GenderConverter. Both methods follow the same path: on success the
 * nullable payload is converted, with null becoming an empty list, and on failure the original
 * Result is handed back.
 */
package data.repository

import app.graphql.GetPlaylistCategoriesQuery
import app.graphql.GetPlaylistsQuery
import app.model.PlayListFilter
import app.network.GenderConverter
import app.network.GraphqlClient
import data.repository2.SafeWebRepository
import com.apollographql.apollo3.api.Optional
import ui.playlist.Playlist
import javax.inject.Inject

class CategoryService @Inject constructor(wannaWellAPI: GraphqlClient) :
    SafeWebRepository(wannaWellAPI), DataRepository {

    override suspend fun load(): Result<List<Category>> {
        var response: Result<GetPlaylistCategoriesQuery.Data>

        response = executeQuery(GetPlaylistCategoriesQuery())
        if (response.isSuccess) {
            val categories =
                response.getOrNull()?.getPlayListCategories
            return Result.success(categories?.let {
                GenderConverter.toCategories(it)
            } ?: emptyList())
        }
        // A failed Result carries only its exception, so it is returned as the new list type
        // without conversion.
        return response as Result<List<Category>>
    }

    override suspend fun save(ids: List<String>?): Result<List<Playlist>> {
        var response: Result<GetPlaylistsQuery.Data>

        response = executeQuery(
            GetPlaylistsQuery(
                Optional.presentIfNotNull(
                    ids?.takeIf { it.isNotEmpty() }?.let {
                        PlayListFilter(categoryIds = Optional.presentIfNotNull(it))
                    }
                )
            )
        )
        if (response.isSuccess) {
            val playlists = response.getOrNull()?.getPlayLists
            return Result.success(playlists?.let {
                GenderConverter.toPlaylists(it)
            } ?: emptyList())
        }
        return response as Result<List<Playlist>>
    }
}
