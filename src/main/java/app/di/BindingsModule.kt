package app.di

import android.app.Application
import apiclient.AccountApi
import apiclient.ApiClient
import app.badge.BadgeLocalDataSource
import app.badge.BadgeLocalDataSource2
import app.media.KeyValueStore
import app.media.UserPreferences
import app.preferences.PreferencesRepository
import app.profile3.UserLocalDataSource
import app.profile3.UserProfileRepository
import badge.repository.BadgeRepository
import badge.repository.BadgeRepositoryImpl
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import data.challenge.ChallengeApi
import data.challenge.ChallengeRepository
import javax.inject.Singleton
import mapping.BadgeModelMapper
import mapping.ModelMapper
import notes.data.NoteRepository
import notes.data.NoteSource
import app.notes2.Note
import app.recipe.model.NoteEntity
import quiz.CampaignRepository
import quiz.LoginRemoteSource
import scheduling.CurrentActivityTracker

/** Binds the interfaces the screens ask for to the classes that implement them. */
@Module
@InstallIn(SingletonComponent::class)
abstract class BindingsModule {

    @Binds
    abstract fun bindChallengeApi(impl: ChallengeRepository): ChallengeApi

    @Binds
    abstract fun bindBadgeRepository(impl: BadgeRepositoryImpl): BadgeRepository

    @Binds
    abstract fun bindBadgeLocalDataSource(impl: BadgeLocalDataSource2): BadgeLocalDataSource

    @Binds
    abstract fun bindCampaignRepository(impl: LoginRemoteSource): CampaignRepository

    @Binds
    abstract fun bindAccountApi(impl: ApiClient): AccountApi

    @Binds
    abstract fun bindDataRepository(impl: data.repository.CategoryService): data.repository.DataRepository

    @Binds
    abstract fun bindNoteSource(impl: NoteRepository): NoteSource

    companion object {

        /** The activity on screen, for the pop-up queue (Scheduler2); it follows the app from its start. */
        @Provides
        @Singleton
        fun provideCurrentActivityTracker(application: Application): CurrentActivityTracker =
            CurrentActivityTracker(application)

        /** Until UserModule is in the build: the note mapper NoteRepository reads and writes with. */
        @Provides
        fun provideNoteMapper(): ModelMapper<NoteEntity, Note> = BadgeModelMapper()

        /** Until UserModule is in the build: the user store over the preferences and the memory store. */
        @Provides
        @Singleton
        fun provideUserLocalDataSource(
            wannawellPreferences: UserPreferences,
            userProfileInformationHandler: PreferencesRepository,
            memorySource: KeyValueStore
        ): UserLocalDataSource = UserProfileRepository(userProfileInformationHandler, wannawellPreferences, memorySource)
    }
}
