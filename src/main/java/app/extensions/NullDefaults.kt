package app.extensions

/** The string, or "" for null, for callers that pass it as an argument. */
fun orEmpty(value: String?): String = value.orEmpty()

/** The list, or an empty one for null, for callers that pass it as an argument. */
fun <T> orEmptyList(list: List<T>?): List<T> = list.orEmpty()
