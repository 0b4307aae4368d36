/*
 * Sets up audio playback: one ExoPlayer with media attributes and a default media source factory,
 * and a MediaCatalog as ItemStore over AudioRepository on a main-thread scope.
 */
package app.di

import android.content.Context
import app.media.ItemStore
import app.media.MediaCatalog
import audio.AudioRepository
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.source.MediaSource
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import javax.inject.Named
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

@Module
@InstallIn(SingletonComponent::class)
object PlayerModule {

    /**
     * Unscoped, so each injection builds fresh attributes; the singleton player takes them once,
     * at creation.
     */
    @Provides
    fun provideAudioAttributes(): AudioAttributes =
        AudioAttributes.Builder()
            .setContentType(2) // music content
            .setUsage(1) // media usage
            .build()

    @Provides
    fun provideMediaSourceFactory(
        @ApplicationContext context: Context
    ): MediaSource.Factory =
        DefaultMediaSourceFactory(context)

    @Provides
    @Singleton
    fun providePlayer(
        @ApplicationContext context: Context,
        audioAttributes: AudioAttributes,
        mediaSourceFactory: MediaSource.Factory
    ): ExoPlayer =
        ExoPlayer.Builder(context)
            .setMediaSourceFactory(mediaSourceFactory)
            .build()
            .apply {
                // With true, the player takes and releases audio focus itself for these
                // attributes.
                setAudioAttributes(audioAttributes, true) // handleAudioFocus = true
                // Playback pauses when output becomes noisy, such as when headphones are
                // unplugged.
                setHandleAudioBecomingNoisy(true)
            }

    @Provides
    @Singleton
    fun provideAudioPlaybackRepository(
        @Named("main")
        coroutineScope: CoroutineScope,
        audioRepository: AudioRepository,
    ): ItemStore = MediaCatalog(coroutineScope, audioRepository)

    /**
     * Main.immediate skips re-dispatch when already on the main thread, and SupervisorJob stops
     * one failed child from cancelling the rest; the name keeps this scope apart from AppModule's
     * Default scope.
     */
    @Singleton
    @Provides
    @Named("main")
    fun provideMainCoroutineScope(): CoroutineScope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
}
