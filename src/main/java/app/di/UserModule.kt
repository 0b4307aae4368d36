/*
 * Binds user data and helpers: ProfileRepositoryImpl as RemoteApi, the local user data source, a
 * homepage data source, a NoteEntity-to-Note mapper and two comparators. ProfileRepositoryImpl
 * depends on UserLocalDataSource, which combines UserPreferences, the shared PreferencesRepository
 * and the in-memory store.
 */
package app.di

import app.entitlements.ChallengeTypeComparator
import app.home.ui.BadgePriorityComparator
import app.media.KeyValueStore
import app.media.UserPreferences
import app.network.GraphqlClient
import app.network2.ProfileRepositoryImpl
import app.network2.RemoteApi
import app.preferences.PreferencesRepository
import app.profile3.UserLocalDataSource
import app.profile3.UserProfileRepository
import app.remote.HomepageRepository
import app.remote.RemoteDataSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import mapping.BadgeModelMapper
import mapping.ModelMapper
import app.notes2.Note
import app.recipe.model.NoteEntity
import upload.S3UploadHelper

@Module
@InstallIn(SingletonComponent::class)
object UserModule {

    @Provides
    @Singleton
    fun provideUploadRepository(
        webservice: GraphqlClient,
        s3UploadHelper: S3UploadHelper,
        userLocalDataSource: UserLocalDataSource,
    ): RemoteApi {

        return ProfileRepositoryImpl(
            webService = webservice,
            s3UploadHelper = s3UploadHelper,
            userLocalDataSource = userLocalDataSource
        )
    }

    @Provides
    @Singleton
    @Named("challengeType")
    fun provideEntryComparator(): Comparator<*> = ChallengeTypeComparator()

    @Provides
    @Singleton
    fun provideNotificationRepository(webservice: GraphqlClient): HomepageRepository {
        return RemoteDataSource(webservice)
    }

    /**
     * Injection sites must ask for exactly ModelMapper<NoteEntity, Note> to receive this
     * BadgeModelMapper.
     */
    @Provides
    @Singleton
    fun provideSearchIndex(): ModelMapper<NoteEntity, Note> {
        return BadgeModelMapper()
    }

    @Provides
    @Singleton
    @Named("badgePriority")
    fun provideNameComparator(): Comparator<*> {
        return BadgePriorityComparator()
    }


    @Provides
    @Singleton
    fun provideUserLocalDataSource(
        wannawellPreferences: UserPreferences,
        userProfileInformationHandler: PreferencesRepository,
        memorySource: KeyValueStore
    ): UserLocalDataSource {
        // The call is positional: PreferencesRepository, UserPreferences, KeyValueStore, unlike
        // the parameter order above.
        return UserProfileRepository(userProfileInformationHandler, wannawellPreferences, memorySource)
    }


}
