package scheduling

/**
 * Also true for an empty list, since nothing can match.
 */
fun List<Schedulable>.noCorporateItems(): Boolean = none { it is CorporateSchedulable }

/**
 * The next item may be queued only while no corporate item is waiting.
 */
fun canShowNext(items: List<Schedulable>): Boolean = items.noCorporateItems()

object CorporateSchedules {
    fun noCorporateItems(items: List<Schedulable>): Boolean = items.noCorporateItems()
}
