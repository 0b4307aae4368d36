package com.norvolio.wannawell.service.media

import android.app.PendingIntent
import android.net.Uri
import android.os.Bundle
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaDescriptionCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaSessionCompat
import android.util.Log
import com.google.android.exoplayer2.k_2
import com.google.android.exoplayer2.w1_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import app.media.ItemStore
import app.media2.AudioPlayerListener
import app.media2.MediaIdPlaybackCallback
import app.media2.MediaNotificationManager
import app.media2.ServiceNotificationListener
import playback.toExoMediaItem

class MediaPlaybackService : MediaPlaybackServiceBase() {
    lateinit var serviceScope: CoroutineScope
    /**
     * onCreate reads serviceScope, dataSource and exoPlayer right after super.onCreate(), so they
     * must be assigned by then. Otherwise an UninitializedPropertyAccessException is thrown.
     */
    private lateinit var audioPlayerListener: AudioPlayerListener
    lateinit var dataSource: ItemStore
    private lateinit var mediaNotificationManager: MediaNotificationManager
    private lateinit var mediaSession: MediaSessionCompat
    private lateinit var mediaSessionConnector: c6.a_2
    private var prepared = false
    private var currentMetadata: MediaMetadataCompat? = null
    private var initialQueueLoaded = false

    var isPrepared: Boolean
        get() = prepared
        set(value) {
            prepared = value
        }

    lateinit var exoPlayer: k_2

    private fun ItemStore.toMediaItems(): MutableList<MediaBrowserCompat.MediaItem> {
        return items.map {
            MediaBrowserCompat.MediaItem(
                MediaDescriptionCompat.Builder()
                    .apply {
                        setMediaId(it.description.i())
                        g(Uri.parse(it.getString("android.media.metadata.MEDIA_URI")))
                        i(it.description.o())
                        h(it.description.m())
                        e(it.description.f())
                    }
                    .build(),
                MediaBrowserCompat.MediaItem.FLAG_PLAYABLE
            )
        }.toMutableList()
    }

    private fun ItemStore.toPlayerMediaItems() = items.map { it.toExoMediaItem() }

    private fun preparePlayback(
        metaDataList: List<MediaMetadataCompat>,
        itemToPlay: MediaMetadataCompat,
        playWhenReady: Boolean
    ) {
        // Until a client has picked an item, the queue starts at index 0. After that, playback
        // starts at itemToPlay's position in metaDataList.
        val currentWindowIndex = if (currentMetadata == null) 0 else metaDataList.indexOf(itemToPlay)

        exoPlayer.k0(dataSource.toPlayerMediaItems())
        exoPlayer.h()
        exoPlayer.m(currentWindowIndex, 0)
        exoPlayer.H(playWhenReady)

    }

    override fun e(
        clientPackageName: String,
        clientUid: Int,
        rootHints: Bundle?
    ): c1.b_2.e_2 {
        return c1.b_2.e_2(MEDIA_ROOT_ID, null)
    }

    override fun f(
        parentId: String,
        result: c1.b_2.l_2<MutableList<MediaBrowserCompat.MediaItem>>
    ) {
        if (parentId == MEDIA_ROOT_ID) {
            val resultsSent = dataSource.anyMatch { success ->
                if (success) {
                    result.g(
                        dataSource.toMediaItems().toMutableList()
                    )
                    // The first successful non-empty load queues all items from item 0, paused. It
                    // runs once per service instance, and later loads only return the list.
                    if (!initialQueueLoaded && dataSource.items.isNotEmpty()) {
                        preparePlayback(
                            dataSource.items,
                            dataSource.items[0],
                            false
                        )
                        initialQueueLoaded = true
                    }
                } else {
                    // On failure, clients get the "NETWORK_ERROR" session event and a null
                    // children list.
                    mediaSession.e("NETWORK_ERROR", null)
                    result.g(null)
                }
            }
            if (!resultsSent) {
                result.a()
            }
        }
    }

    override fun onCreate() {
        super.onCreate()
        Log.d("MediaPlaybackService", "onCreate: created ${this.hashCode()}")
        // The fetch runs on serviceScope, so it is cancelled along with the scope in onDestroy.
        serviceScope.launch { dataSource.fetchItems() }
        val sessionIntent = packageManager?.getLaunchIntentForPackage(packageName)
        val sessionActivityPendingIntent =
            if (sessionIntent != null) {
                PendingIntent.getActivity(this, 0, sessionIntent, PendingIntent.FLAG_IMMUTABLE)
            } else null

        mediaSession = MediaSessionCompat(this, "MediaPlaybackService")
            .apply {
                m(sessionActivityPendingIntent)
                f(true)
            }
        r(mediaSession.sessionToken)
        val mediaController = mediaSession.sessionToken

        mediaNotificationManager = MediaNotificationManager(
            this,
            mediaController,
            ServiceNotificationListener(this)
        ) {
            // savedPosition lives in the companion object, so the position stored here outlives
            // this service instance.
            savedPosition = exoPlayer.a0()
        }
        // When a client picks an item, it becomes currentMetadata and playback starts at once from
        // its index.
        val mediaSessionCallback = MediaIdPlaybackCallback(dataSource) { metaData ->
            currentMetadata = metaData
            preparePlayback(dataSource.items, metaData, true)
        }
        mediaSessionConnector = c6.a_2(mediaSession)
            .also { connector ->
                connector.J(mediaSessionCallback)
                connector.L(MediaDescriptionAdapter())
                connector.K(exoPlayer)
            }
        // The listener shares MEDIA_SERVICE_NOTIFICATION_ID with the media notification.
        audioPlayerListener = AudioPlayerListener(this, MEDIA_SERVICE_NOTIFICATION_ID)
        exoPlayer.L(audioPlayerListener)
        mediaNotificationManager.setPlayer(exoPlayer)
    }

    override fun onDestroy() {
        super.onDestroy()
        Log.d("MediaPlaybackService", "onDestroy: destroyed ${this.hashCode()}")
        serviceScope.cancel()
        // The listener added in onCreate is removed before the last player call.
        exoPlayer.y(audioPlayerListener)
        exoPlayer.a()
    }

    private inner class MediaDescriptionAdapter :
        c6.b_2(mediaSession) {
        override fun n(player: w1_2, windowIndex: Int): MediaDescriptionCompat {
            // windowIndex is used directly as an index into dataSource.items. This works because
            // preparePlayback builds the player queue from the same items, in the same order.
            return dataSource.items[windowIndex].description
        }
    }

    companion object {
        private const val MEDIA_ROOT_ID = "com.lifeco.lifecoapp.modeprivate.audio.mediarootid"
        private const val MEDIA_SERVICE_NOTIFICATION_ID = 1001
        private var savedPosition: Long = 0
    }

}
