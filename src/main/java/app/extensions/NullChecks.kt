package app.extensions

/** True when [s] holds at least one character. */
fun isNotEmpty(s: String?): Boolean = !s.isNullOrEmpty()

/** True when [value] is not null. */
fun isNotNull(value: Any?): Boolean = value != null

/** Success with the value when there is one, a failure when it is null (e.g. a note not cached). */
fun <T : Any> T?.toResult(): Result<T> =
    if (this != null) Result.success(this) else Result.failure(NoSuchElementException("No value"))

/** True when this string holds at least one non-blank character. */
fun String?.hasText(): Boolean = hasText(this)

/** True when this value is not null, read as a property. */
val Any?.isNotNull: Boolean @JvmName("isNotNullValue") get() = this != null
