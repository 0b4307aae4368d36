package app.extensions

/** Text built from a missing value (" null") shows as nothing; any other text is kept. */
fun String.toDisplayText(): String = if (trim() == "null") "" else this
