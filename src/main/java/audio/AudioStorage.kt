/*
 * Feeds three LiveData streams (connection flag, current metadata, playback state) from a
 * MediaBrowserCompat and the MediaControllerCompat it yields. connect must come first: only
 * onConnected creates the controller and registers the callback that fills metadata and state, so
 * transportControls called before that throws. disconnect unregisters that callback, drops the
 * browser link and posts false.
 */
package audio

import android.content.ComponentName
import android.content.Context
import android.support.v4.media.MediaBrowserCompat
import android.support.v4.media.MediaMetadataCompat
import android.support.v4.media.session.MediaControllerCompat
import android.support.v4.media.session.PlaybackStateCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/**
 * The app's connection to the audio playback service (MediaPlaybackService): the article screen
 * connects, subscribes to the media root and drives playback through the transport controls.
 */
class AudioStorage(private val context: Context) {

    /**
     * Starts as not connected; each change posts a new one-shot wrapper, so an observer acts once
     * per change through getContentIfNotHandled.
     */
    private val connected = MutableLiveData(AutoPlayWrapper(BooleanValue.of(false)))
    private val metadata = MutableLiveData<MediaMetadataCompat?>()
    private val state = MutableLiveData<PlaybackStateCompat?>()
    private var controller: MediaControllerCompat? = null

    val nowPlaying: LiveData<MediaMetadataCompat?> get() = metadata

    private val controllerCallback: MediaControllerCompat.Callback = object : MediaControllerCompat.Callback() {
        // postValue lets these callbacks deliver from any thread.
        override fun onMetadataChanged(value: MediaMetadataCompat?) = metadata.postValue(value)
        override fun onPlaybackStateChanged(value: PlaybackStateCompat?) = state.postValue(value)
        // A destroyed session is handled like a suspended connection, so observers see false.
        override fun onSessionDestroyed() = connectionCallback.onConnectionSuspended()
    }

    private val connectionCallback: MediaBrowserCompat.ConnectionCallback = object : MediaBrowserCompat.ConnectionCallback() {
        override fun onConnected() {
            controller = MediaControllerCompat(context, browser.sessionToken).apply {
                registerCallback(controllerCallback)
            }
            // This is posted only after the controller exists, so an observer reacting to true can
            // call transportControls.
            connected.postValue(AutoPlayWrapper(BooleanValue.of(true)))
        }

        override fun onConnectionSuspended() {
            connected.postValue(AutoPlayWrapper(BooleanValue.of(false)))
        }

        override fun onConnectionFailed() {
            connected.postValue(AutoPlayWrapper(BooleanValue.of(false)))
        }
    }

    /**
     * Built on first use by connect or subscribe; onConnected reads its token only after that.
     */
    private val browser: MediaBrowserCompat by lazy {
        MediaBrowserCompat(
            context,
            ComponentName(context, "com.norvolio.wannawell.service.media.MediaPlaybackService"),
            connectionCallback,
            null
        )
    }

    fun connectionState(): LiveData<AutoPlayWrapper<BooleanValue<Boolean>>> = connected

    fun mediaMetadata(): LiveData<MediaMetadataCompat?> = metadata

    fun playbackState(): LiveData<PlaybackStateCompat?> = state

    fun transportControls(): MediaControllerCompat.TransportControls = controller!!.transportControls

    fun connect() {
        // Skipped when already connected; an exception from connect is dropped.
        if (!browser.isConnected) runCatching { browser.connect() }
    }

    fun disconnect() {
        controller?.unregisterCallback(controllerCallback)
        browser.disconnect()
        connected.postValue(AutoPlayWrapper(BooleanValue.of(false)))
    }

    fun subscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) =
        browser.subscribe(parentId, callback)

    fun unsubscribe(parentId: String, callback: MediaBrowserCompat.SubscriptionCallback) =
        browser.unsubscribe(parentId, callback)
}
