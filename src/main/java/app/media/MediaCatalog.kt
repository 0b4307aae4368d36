/*
 * Builds a list of MediaMetadataCompat entries from audioProvider items and tracks a load state
 * that callers can wait on. The constructor launches a coroutine in the given scope that collects
 * the provider's flow and rebuilds the list on each emission. fetchItems rebuilds it once from the
 * flow's current value. anyMatch either runs a callback at once or queues it in listeners, and
 * updateState drains that queue when the state reaches STATE_INITIALIZED or STATE_ERROR.
 */
package app.media

import android.support.v4.media.MediaMetadataCompat
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class MediaCatalog(
    scope: CoroutineScope,
    private val audioProvider: AudioProvider
) : ItemStore {
    enum class CatalogState {
        STATE_CREATED, STATE_INITIALIZING, STATE_INITIALIZED, STATE_ERROR
    }
    private var mediaItems: List<MediaMetadataCompat> = emptyList()
    /**
     * Callbacks waiting for loading to end; each is called once and then dropped.
     */
    private val listeners: MutableList<(Boolean) -> Unit> = mutableListOf()
    /**
     * Starts at STATE_CREATED; only updateState changes it.
     */
    private var state: CatalogState = CatalogState.STATE_CREATED
    init {
        // Each emission sets STATE_INITIALIZING before rebuilding and STATE_INITIALIZED after, so
        // callbacks queued in between run once the new list is in place.
        scope.launch {
            audioProvider.fetchItems().collect { items ->
                updateState(CatalogState.STATE_INITIALIZING)
                // The name fills both title keys, iconUri fills the icon and album art keys, and
                // the artist fills four keys.
                mediaItems = items.map { item ->
                    MediaMetadataCompat.Builder()
                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.id)
                        .putString(MediaMetadataCompat.METADATA_KEY_TITLE, item.name)
                        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, item.name)
                        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, item.iconUri)
                        .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, item.mediaUri)
                        .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, item.iconUri)
                        .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, item.artist)
                        .putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, item.artist)
                        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, item.artist)
                        .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, item.artist)
                        .build()
                }
                updateState(CatalogState.STATE_INITIALIZED)
            }
        }
    }
    /**
     * Takes the flow's current value instead of collecting, then marks the catalog initialized,
     * which runs any queued callbacks.
     */
    override suspend fun fetchItems() {
        val items = audioProvider.fetchItems().value
        mediaItems = items.map { item ->
            MediaMetadataCompat.Builder()
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_ID, item.id)
                .putString(MediaMetadataCompat.METADATA_KEY_TITLE, item.name)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_TITLE, item.name)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_ICON_URI, item.iconUri)
                .putString(MediaMetadataCompat.METADATA_KEY_MEDIA_URI, item.mediaUri)
                .putString(MediaMetadataCompat.METADATA_KEY_ALBUM_ART_URI, item.iconUri)
                .putString(MediaMetadataCompat.METADATA_KEY_ARTIST, item.artist)
                .putString(MediaMetadataCompat.METADATA_KEY_AUTHOR, item.artist)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_SUBTITLE, item.artist)
                .putString(MediaMetadataCompat.METADATA_KEY_DISPLAY_DESCRIPTION, item.artist)
                .build()
        }
        updateState(CatalogState.STATE_INITIALIZED)
    }
    // Runs the action now if loading has finished, else queues it and returns false.
    override fun anyMatch(action: (Boolean) -> Unit): Boolean = state.let {
        // For example, during STATE_INITIALIZING the action is queued and false is returned. At
        // STATE_ERROR it runs at once with false, and true is returned.
        when (it) {
            CatalogState.STATE_CREATED, CatalogState.STATE_INITIALIZING -> {
                listeners += action
                false
            }
            else -> {
                action(it == CatalogState.STATE_INITIALIZED)
                true
            }
        }
    }
    /**
     * Returns the list last built, which is empty before the first build.
     */
    override fun getItems(): List<MediaMetadataCompat> = mediaItems
    /**
     * For STATE_CREATED or STATE_INITIALIZING, only the state is stored. For the two end states,
     * the synchronized block stores it, calls each queued callback with true only for
     * STATE_INITIALIZED, then clears the queue.
     */
    private fun updateState(newState: CatalogState) = newState.takeIf { it != CatalogState.STATE_INITIALIZED && it != CatalogState.STATE_ERROR }?.let { state = newState } ?: synchronized(listeners) {
        state = newState
        listeners.forEach { it(state == CatalogState.STATE_INITIALIZED) }
        listeners.clear()
    }
}
