package extensions

/** A success holding null becomes a failure; other results pass through. */
fun <T : Any> Result<T?>.requireValue(): Result<T> = mapCatching { requireNotNull(it) { "No value" } }
