/*
 * Wraps a single ConcurrentHashMap created with the holder; the static getCache hands that same
 * map to callers.
 */
package app.serial;

import java.util.concurrent.ConcurrentHashMap;

/**
 * Holds a thread-safe cache map.
 */
final class ConcurrentCache {
  private final ConcurrentHashMap cache;

   public ConcurrentCache() {
      this.cache = new ConcurrentHashMap();
   }

   public static final ConcurrentHashMap getCache(ConcurrentCache concurrentCache) {
      return concurrentCache.cache;
   }
}
