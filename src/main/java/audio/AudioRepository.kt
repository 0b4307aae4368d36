package audio

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The tracks the playback service offers: the article screen saves the article's audio here and the
 * service's catalog (MediaCatalog) reads it.
 */
@Singleton
class AudioRepository @Inject constructor(private val localSource: LocalAudioSource) {

    private val items = MutableStateFlow<List<AudioInfo>>(emptyList())

    fun fetchItems(): StateFlow<List<AudioInfo>> = items

    fun saveAudio(audio: AudioInfo) {
        items.value = listOf(audio)
    }

    /** Empties the media root when the article screen goes away. */
    suspend fun getMediaRoot() {
        items.value = emptyList()
    }
}
