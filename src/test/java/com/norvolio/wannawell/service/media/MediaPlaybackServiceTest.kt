package com.norvolio.wannawell.service.media

import android.os.Looper
import android.support.v4.media.session.MediaSessionCompat
import audio.AudioInfo
import audio.AudioRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The audio service as the article screen drives it: the article's track is saved to the app's audio
 * store, and a play request for its media id through the service's session queues and plays it.
 */
@RunWith(RobolectricTestRunner::class)
class MediaPlaybackServiceTest {

    @Test
    fun articleTrackPlaysFromItsMediaId() {
        val service = Robolectric.buildService(MediaPlaybackService::class.java).create().get()
        val catalog = service.dataSource
        val audio = field(catalog, "audioProvider") as AudioRepository
        // the stand-in's article a3 carries this sound
        val track = AudioInfo("a3", "Breathing basics", "https://example.com/img/a3.png", "https://example.com/audio/breathing.mp3", "Wannawell")
        audio.saveAudio(track)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf("a3"), catalog.items.map { it.description.mediaId })

        // Robolectric's media session service does not carry a client's request across, so it is handed
        // to the session callback the service's connector registered, as the session would hand it.
        val connector = field(service, "mediaSessionConnector")
        // The player is queued at once; the looper is not run further, as Robolectric's session keeps no
        // metadata for the playback notification to read.
        (field(connector, "componentListener") as MediaSessionCompat.Callback).onPlayFromMediaId("a3", null)

        assertEquals(track.mediaUri, service.exoPlayer.currentMediaItem?.localConfiguration?.uri.toString())
        assertTrue(service.exoPlayer.playWhenReady)
    }

    private fun field(owner: Any, name: String): Any =
        owner.javaClass.getDeclaredField(name).apply { isAccessible = true }.get(owner)!!
}
