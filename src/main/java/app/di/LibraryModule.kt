package app.di

import dagger.Binds
import dagger.Module
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import data.repository.CategoryService
import data.repository.DataRepository

/** Bindings of the library screens: articles, recipes and playlists. */
@Module
@InstallIn(SingletonComponent::class)
abstract class LibraryModule {

    /** Playlist categories and playlists come from the GraphQL CategoryService. */
    @Binds
    abstract fun bindPlaylistRepository(service: CategoryService): DataRepository
}
