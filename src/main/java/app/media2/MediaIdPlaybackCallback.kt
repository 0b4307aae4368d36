/*
 * MediaIdPlaybackCallback lets a media session prepare playback only by media id. It looks the id
 * up among the ItemStore's items and passes the matching metadata, or null, to the playerPrepared
 * callback. Every other prepare path and custom command is a no-op.
 */
package app.media2

import android.net.Uri
import android.os.Bundle
import android.os.ResultReceiver
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.PlaybackStateCompat
import app.media.ItemStore
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector

class MediaIdPlaybackCallback(private val audioSource: ItemStore,
                              private val playerPrepared: (MediaMetadataCompat?) -> Unit) : MediaSessionConnector.PlaybackPreparer{

    /**
     * ORs the two action flags together, so the session advertises prepare-from-id and
     * play-from-id.
     */
    override fun getSupportedPrepareActions() =
        PlaybackStateCompat.ACTION_PREPARE_FROM_MEDIA_ID or
                PlaybackStateCompat.ACTION_PLAY_FROM_MEDIA_ID

    /**
     * Returning false reports every custom command as not handled.
     */
    override fun onCommand(player: Player, command: String, extras: Bundle?, cb: ResultReceiver?) = false

    override fun onPrepareFromSearch(query: String, playWhenReady: Boolean, extras: Bundle?) = Unit

    override fun onPrepare(playWhenReady: Boolean) = Unit

    override fun onPrepareFromMediaId(
        mediaId: String,
        playWhenReady: Boolean,
        extras: Bundle?
    ){
        // The lookup runs inside the block given to anyMatch, so whether and when playerPrepared
        // fires is up to that method. find returns the first item whose description mediaId equals
        // mediaId, or null if none matches, and that null is still passed on.
        audioSource.anyMatch{
            playerPrepared(audioSource.getItems().find{ it.description.mediaId == mediaId })
        }
    }

    override fun onPrepareFromUri(uri: Uri, playWhenReady: Boolean, extras: Bundle?) = Unit

}
