package app.program

import app.media.KeyValueStore
import app.media.StorageKey
import app.preferences.PreferencesRepository

/** The value stored under [key], as the type the caller reads it as. */
@Suppress("UNCHECKED_CAST")
fun <T> KeyValueStore.get(key: StorageKey): T? = this[key] as T?

/** The ids of the programs the user follows. */
fun PreferencesRepository.getProgramIds(): List<String>? = programIds

fun PreferencesRepository.setProgramIds(ids: List<String>) {
    programIds = ids
}
