package scheduling

/**
 * Orders the queued items; the first one is shown first.
 */
interface Scheduler {
    fun sort(schedulables: Collection<Schedulable>): List<Schedulable>
}
