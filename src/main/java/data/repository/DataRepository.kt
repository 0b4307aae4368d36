package data.repository

import ui.playlist.Playlist

/**
 * Playlist categories, and the playlists of the chosen category ids (CategoryService). Kotlin
 * suspend functions, so callers call them from coroutines.
 */
interface DataRepository {
   suspend fun load(): Result<List<Category>>

   suspend fun save(ids: List<String>?): Result<List<Playlist>>
}
