package scheduling

/**
 * Also true for an empty list, since nothing can match.
 */
fun List<Schedulable>.noCorporateItems(): Boolean = none { it is CorporateSchedulable }
