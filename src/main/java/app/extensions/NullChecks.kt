package app.extensions

/** True when [s] holds at least one character. */
fun isNotEmpty(s: String?): Boolean = !s.isNullOrEmpty()

/** True when [value] is not null. */
fun isNotNull(value: Any?): Boolean = value != null
