package settings

/**
 * Application-wide cache, provided as a singleton.
 */
interface CacheStore
