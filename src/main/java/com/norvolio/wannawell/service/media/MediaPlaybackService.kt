/*
 * Runs a media browser service that plays audio items from ItemStore through an injected
 * ExoPlayer. onCreate starts fetching items in the injected scope and creates an active media
 * session. It wires that session to the player through MediaSessionConnector, a playback preparer
 * and a queue navigator. Clients browsing the root receive the items as playable media items, and
 * the first successful load also queues them paused at the first item. Session play requests go
 * through MediaIdPlaybackCallback, which records the chosen metadata and queues playback from it,
 * and onDestroy detaches and releases everything.
 */
package com.norvolio.wannawell.service.media

import android.app.PendingIntent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ext.mediasession.MediaSessionConnector
import com.google.android.exoplayer2.ext.mediasession.TimelineQueueNavigator
import androidx.media.MediaBrowserServiceCompat
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import javax.inject.Named
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.media.ItemStore
import app.media2.AudioPlayerListener
import app.media2.MediaIdPlaybackCallback
import app.media2.MediaNotificationManager
import app.media2.ServiceNotificationListener
import app.media2.toExoMediaItem

@AndroidEntryPoint(MediaBrowserServiceCompat::class)
class MediaPlaybackService : Hilt_MediaPlaybackService() {
    @Inject @Named("main")
    lateinit var serviceScope: CoroutineScope
    private lateinit var audioPlayerListener: AudioPlayerListener
    @Inject
    lateinit var dataSource: ItemStore
    private lateinit var mediaNotificationManager: MediaNotificationManager
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaSessionConnector: MediaSessionConnector
    private var prepared = false
    private var currentMetadata: MediaMetadataCompat? = null
    /**
     * Set once the first successful root load has queued the player, so later loads do not reset
     * the player.
     */
    private var initialQueueLoaded = false

    var isPrepared: Boolean
        get() = prepared
        set(value) {
            prepared = value
        }

    @Inject
    lateinit var exoPlayer: ExoPlayer

    /**
     * Converts each stored metadata entry into a playable browser item. It copies the description
     * fields and takes the media URI from the MEDIA_URI metadata key.
     */
    private fun ItemStore.toMediaItems(): MutableList<MediaBrowserCompat.MediaItem> {
        return items.map {
            MediaBrowserCompat.MediaItem(
                MediaDescriptionCompat.Builder()
                    .apply {
                        setMediaId(it.description.mediaId)
                        setMediaUri(Uri.parse(it.getString("android.media.metadata.MEDIA_URI")))
                        setTitle(it.description.title)
                        setSubtitle(it.description.subtitle)
                        setIconUri(it.description.iconUri)
                    }
                    .build(),
                MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
            )
        }.toMutableList()
    }

    private fun ItemStore.toPlayerMediaItems() = items.map { it.toExoMediaItem() }

    /**
     * Loads every dataSource item into the player; metaDataList is used only to find the start
     * index. currentMetadata is null until the session callback runs, so the initial load starts
     * at index 0. After a request for the third item, the index is 2, and playback starts at
     * position 0 of that item.
     */
    private fun preparePlayback(
        metaDataList: List<MediaMetadataCompat>,
        itemToPlay: MediaMetadataCompat?,
        playWhenReady: Boolean
    ) {
        val currentWindowIndex = if (currentMetadata == null) 0 else metaDataList.indexOf(itemToPlay)

        exoPlayer.setMediaItems(dataSource.toPlayerMediaItems())
        exoPlayer.prepare()
        exoPlayer.seekTo(currentWindowIndex, 0)
        exoPlayer.playWhenReady = playWhenReady

    }

    override fun onGetRoot(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): BrowserRoot {
        return BrowserRoot(MEDIA_ROOT_ID, null)
    }

    /**
     * Only the root ID is served. The anyMatch callback may run after this method returns, and
     * MediaBrowserServiceCompat requires detach() before returning when sendResult has not yet
     * been called; a false return from anyMatch is treated as that case.
     */
    override fun onLoadChildren(
        parentId: String,
        result: Result<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        if (parentId == MEDIA_ROOT_ID) {
            val resultsSent = dataSource.anyMatch { success ->
                if (success) {
                    result.sendResult(
                        dataSource.toMediaItems().toMutableList()
                    )
                    if (!initialQueueLoaded && dataSource.items.isNotEmpty()) {
                        preparePlayback(
                            dataSource.items,
                            dataSource.items[0],
                            false
                        )
                        initialQueueLoaded = true
                    }
                } else {
                    // On failure, clients get a NETWORK_ERROR session event and a null result.
                    mediaSession.sendSessionEvent("NETWORK_ERROR", null)
                    result.sendResult(null)
                }
            }
            if (!resultsSent) {
                result.detach()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("MediaPlaybackService", "onCreate: created ${this.hashCode()}")
        serviceScope.launch { dataSource.fetchItems() }
        val sessionIntent = packageManager?.getLaunchIntentForPackage(packageName)
        val sessionActivityPendingIntent =
            if (sessionIntent != null) {
                PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_IMMUTABLE)
            } else null

        mediaSession = MediaSessionCompat(this, "MediaPlaybackService")
            .apply {
                setSessionActivity(sessionActivityPendingIntent)
                isActive = true
            }
        // The token must be set during onCreate for browser clients to connect.
        sessionToken = mediaSession.sessionToken
        val mediaController = mediaSession.sessionToken

        mediaNotificationManager = MediaNotificationManager(
            this,
            mediaController,
            ServiceNotificationListener(this)
        ) {
            // Stores the player's position in the companion, so it outlives this service instance.
            savedPosition = exoPlayer.currentPosition
        }
        // currentMetadata is assigned before preparePlayback so that the start index is looked up
        // instead of defaulting to 0.
        val mediaSessionCallback = MediaIdPlaybackCallback(dataSource) { metaData ->
            currentMetadata = metaData
            preparePlayback(dataSource.items, metaData, true)
        }
        mediaSessionConnector = MediaSessionConnector(mediaSession)
            .also { connector ->
                connector.setPlaybackPreparer(mediaSessionCallback)
                connector.setQueueNavigator(MediaDescriptionAdapter())
                connector.setPlayer(exoPlayer)
            }
        audioPlayerListener = AudioPlayerListener(this, MEDIA_SERVICE_NOTIFICATION_ID)
        exoPlayer.addListener(audioPlayerListener)
        mediaNotificationManager.setPlayer(exoPlayer)
    }

    /**
     * The scope is cancelled first. The listener is removed and the player is detached from the
     * connector and the notification manager before the session and the player are released.
     */
    override fun onDestroy() {
        super.onDestroy()
        Log.d("MediaPlaybackService", "onDestroy: destroyed ${this.hashCode()}")
        serviceScope.cancel()
        exoPlayer.removeListener(audioPlayerListener)
        mediaSessionConnector.setPlayer(null)
        mediaNotificationManager.setPlayer(null)
        mediaSession.run {
            isActive = false
            release()
        }
        exoPlayer.release()
    }

    /**
     * The player's window indexes line up with dataSource.items because preparePlayback loads the
     * items in that same order.
     */
    private inner class MediaDescriptionAdapter :
        TimelineQueueNavigator(mediaSession) {
        override fun getMediaDescription(player: Player, windowIndex: Int): MediaDescriptionCompat {
            return dataSource.items[windowIndex].description
        }
    }

    companion object {
        private const val MEDIA_ROOT_ID = "com.lifeco.lifecoapp.modeprivate.audio.mediarootid"
        private const val MEDIA_SERVICE_NOTIFICATION_ID = 1001
        private var savedPosition: Long = 0
    }

}
