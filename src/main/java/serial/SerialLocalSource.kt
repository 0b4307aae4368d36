package serial

import app.media.KeyValueStore
import app.media.StorageKey
import javax.inject.Inject

/** The serials the user follows, each with its current step. */
interface SerialLocalSource {
    fun getSteps(): Map<String, Int>

    fun hasSerial(serialId: String): Boolean = getSteps().containsKey(serialId)

    fun saveSteps(steps: Map<String, Int>)

    fun delete(serialId: String) {
        if (hasSerial(serialId)) saveSteps(getSteps() - serialId)
    }

    fun removeSerial(serialId: String) = delete(serialId)
}

/** Keeps the serial id to step map in the key-value store. */
class SerialRepository @Inject constructor(private val memorySource: KeyValueStore) : SerialLocalSource {
    @Suppress("UNCHECKED_CAST")
    override fun getSteps(): Map<String, Int> = memorySource[SERIALS_MAP_KEY] as? Map<String, Int> ?: emptyMap()

    override fun saveSteps(steps: Map<String, Int>) = memorySource.put(SERIALS_MAP_KEY, steps)

    private companion object {
        val SERIALS_MAP_KEY = StorageKey.checkValue("serials_map")
    }
}
