package app.extensions

/** True when the list does not hold the element. */
fun <T> List<T>.doesNotContain(element: T): Boolean = !contains(element)
