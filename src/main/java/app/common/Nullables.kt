package app.common

/**
 * This value, or the value of fallback when it is null.
 */
inline fun <T> T?.orElse(fallback: () -> T): T = this ?: fallback()
