/*
 * Standalone helpers for maps, collections, strings, dates and flows. They keep no shared state,
 * and each one builds a new result or reads its receiver without changing it.
 */
package app.extensions

import java.util.Date

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine

/**
 * Folds the entries into a new map keyed by keyMatcher(key), combining values whose keys map to
 * the same result as valueCombiner(existing, incoming) in iteration order. Example: {"a1"=1,
 * "a2"=2, "b1"=5}, with keys matched on their first character and summed, gives {"a"=3, "b"=5}.
 */
fun <K, V, R : Any> Map<K, V>.mergeByKey(
    keyMatcher: (K) -> R,
    valueCombiner: (V, V) -> V,
): Map<R, V> {
    return entries.fold(mutableMapOf()) { map, (key, value) ->
        val matchingKey = keyMatcher(key)
        // A stored null value counts as absent, so the incoming value replaces it without being
        // combined.
        val exchangeValue = map[matchingKey]?.let { existingValue ->
            valueCombiner(existingValue, value)
        } ?: value
        map[matchingKey] = exchangeValue
        map
    }
}

/**
 * combine emits only after both flows have emitted once, then pairs each new value with the latest
 * value from the other flow.
 */
infix fun <A, B> Flow<A>.combineLatest(otherFlow: Flow<B>): Flow<Pair<A, B>> =
    combine(this, otherFlow) { aVal, bVal -> aVal to bVal }

fun <K, V : Collection<*>> Map<K, V>.filterNonEmptyValues(): Map<K, V> {
    return filterValues { it.isNotEmpty() }
}

fun <K, V> Map<K?, V>.filterNonNullKeys(): Map<K, V> {
    // The !! cannot throw, because null keys are removed first.
    return filterKeys { it != null }.mapKeys { it.key!! }
}

fun <T> Collection<T>?.orEmptyList(): List<T> {
    return this?.toList() ?: emptyList()
}


fun <T> List<T>.takeFirst(n: Int): List<T> {
    require(n >= 0) { "cannot get sublist while n < 0. n: $n " }
    // When n exceeds size, the receiver itself is returned. Otherwise the result is a subList view
    // backed by it. Size 3 with n=5 gives all three elements, and n=2 gives indices 0 and 1.
    return if (size >= n) subList(0, n) else this
}
fun String.Companion.emptyString(): String = ""

inline fun <T> Collection<T>.mapIf(
    predicate: (T) -> Boolean,
    transform: (T) -> T
): List<T> {
    return map {
        if (predicate(it)) transform(it) else it
    }
}

/** [mapIf] for callers that name the test `condition`. */
@JvmName("mapIfCondition")
inline fun <T> Collection<T>.mapIf(
    condition: (T) -> Boolean,
    transform: (T) -> T,
    @Suppress("UNUSED_PARAMETER") none: Unit = Unit
): List<T> = mapIf(predicate = condition, transform = transform)

fun <T> List<T>.notContains(element: T): Boolean = element !in this

inline fun String?.ifBlank(action: () -> String): String = if (isNullOrBlank()) action() else this!!

// The date's milliseconds since the epoch, as a Duration.
fun Date.toEpochMillis(): Duration {
    return this.time.toDuration(DurationUnit.MILLISECONDS)
}
