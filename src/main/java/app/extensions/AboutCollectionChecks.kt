package app.extensions

/** True when [items] holds at least one element. */
fun isNotEmptyCollection(items: Collection<*>?): Boolean = items.isNotEmptyCollection()
