/*
 * Builds the local data layer from the application context. UserPreferences feeds
 * PreferencesRepository, which together with the single in-memory KeyValueStore forms
 * AppPreferences, exposed as UserAccount. UserModule hands the same KeyValueStore and
 * PreferencesRepository to UserProfileRepository, so both share that state.
 */
package app.di

import android.content.Context
import app.media.AppPreferences
import app.media.InMemoryStore
import app.media.KeyValueStore
import app.media.UserAccount
import app.media.UserPreferences
import app.preferences.PreferencesRepository
import audio.DefaultLocalAudioSource
import audio.LocalAudioSource
import com.norvolio.wannawell.data.local.room.WannawellDatabase
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/**
 * Registers data-layer dependencies: the local data source, the local audio source,
 * the in-memory store, preferences and the Room database.
 */
@Module
@InstallIn(SingletonComponent::class)
object DataModule {

    /**
     * Bound as UserAccount, this instance is what LanguageRepository and GraphqlClient receive.
     */
    @Provides
    @Singleton
    fun provideAppLocalDataSource(
        userProfileInformationHandler: PreferencesRepository,
        memorySource: KeyValueStore
    ): UserAccount {
        return AppPreferences(
            userProfileInformationHandler = userProfileInformationHandler,
            memorySource = memorySource)
    }

    @Provides
    @Singleton
    fun provideLocalAudioSource(): LocalAudioSource =
        DefaultLocalAudioSource()

    @Provides
    @Singleton
    fun provideMemorySource(): KeyValueStore = InMemoryStore()

    @Provides
    @Singleton
    fun provideUserProfileInformationHandler(
        wannawellPreferences: UserPreferences
    ): PreferencesRepository {
        return PreferencesRepository(wannawellPreferences)
    }

    /**
     * The database is exposed as-is; TutorialModule builds RoomRepository on it.
     */
    @Provides
    @Singleton
    fun provideWannawellDatabase(@ApplicationContext context: Context): WannawellDatabase {
        return WannawellDatabase.getInstance(context)
    }

    @Provides
    @Singleton
    fun provideWannawellPreferences(@ApplicationContext context: Context): UserPreferences {
        return UserPreferences(context)
    }



}
