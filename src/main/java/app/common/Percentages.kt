package app.common

/** percentOf(this, total) as an extension. */
fun Number.percentOf(total: Number): Float = percentOf(this, total)
