package app.media2

import android.util.Log
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.PlaybackException
import app.foreground.ForegroundServiceHelper
import com.norvolio.wannawell.service.media.MediaPlaybackService

/**
 * Logs player errors and takes the service out of the foreground when playback is paused while ready.
 */
class AudioPlayerListener(
    private val audioService: MediaPlaybackService,
    private val notificationId: Int
) : Player.Listener{

    override fun onPlayerError(error: PlaybackException) {
        // Errors are only logged; playback is neither retried nor reset here.
        Log.e("AudioPlayerListener","onPlayerError: ${error.message}")
    }

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
        // READY with playWhenReady false means paused with media loaded. The service leaves the
        // foreground, and this listener never puts it back.
        if (playbackState == Player.STATE_READY && !playWhenReady) {
            ForegroundServiceHelper.stopForeground(audioService, notificationId)
        }
    }
}
