/*
 * A Hilt module in the singleton component. Each abstract @Binds method lets an injected interface
 * resolve to the implementation named in its parameter, which Hilt builds itself. The companion
 * adds the one object that needs to be constructed by hand.
 */
package app.di

import android.app.Application
import apiclient.AccountApi
import apiclient.ApiClient
import app.badge.BadgeLocalDataSource
import app.badge.BadgeLocalDataSource2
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
import notes.data.NoteRepository
import notes.data.NoteSource
import quiz.CampaignRepository
import quiz.LoginRemoteSource
import scheduling.CurrentActivityTracker

/** Binds the interfaces the screens ask for to the classes that implement them. */
@Module
@InstallIn(SingletonComponent::class)
abstract class BindingsModule {

    /**
     * No scope is given here, so the binding follows whatever scope the implementation class
     * declares itself.
     */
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
    }
}
