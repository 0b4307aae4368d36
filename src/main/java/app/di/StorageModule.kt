/*
 * Provides one AudioStorage on the application context, so it is not tied to an activity's
 * lifetime.
 */
package app.di

import android.content.Context
import audio.AudioStorage
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Singleton

/** Registers on-device audio storage dependencies. */
@Module
@InstallIn(SingletonComponent::class)
object StorageModule {

    @Provides
    @Singleton
    fun provideAudioStorage(@ApplicationContext context: Context): AudioStorage {
        return AudioStorage(context)
    }

}
