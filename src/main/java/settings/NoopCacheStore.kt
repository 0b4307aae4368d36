package settings

/**
 * A cache that keeps nothing.
 */
class NoopCacheStore : CacheStore
