package extensions

/** The entries ordered by key, earliest first. */
fun <K : Comparable<K>, V> Map<K, V>.sortedByKey(): Map<K, V> = toSortedMap()

/** Only the entries whose list holds something. */
fun <K, V> Map<K, List<V>>.filterNotEmptyValues(): Map<K, List<V>> = filterValues { it.isNotEmpty() }
