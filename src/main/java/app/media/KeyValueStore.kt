package app.media

import app.network.NetworkProvider

/**
 * In-memory values under [StorageKey]s, and the session token GraphqlClient sends.
 */
interface KeyValueStore : NetworkProvider {

    fun containsKey(key: StorageKey): Boolean

    operator fun get(key: StorageKey): Any?

    fun put(key: StorageKey, value: Any?)

    operator fun set(key: StorageKey, value: Any?) = put(key, value)
}
