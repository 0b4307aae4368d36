package app.extensions

/** Whether the collection holds at least one element (false for null). */
fun <E> isNotEmptyCollection(collection: Collection<E>?): Boolean = collection.isNotEmptyCollection()
