/*
 * Orders schedulables by a fixed priority for each exact runtime class, lowest number first.
 */
package scheduling

class SchedulableSorter : Scheduler {

    private val priorities: Map<Class<*>, Int> = mapOf(
        CorporateSchedulable::class.java to 1,
        FeedbackSchedulable::class.java to 2,
        ChallengeCompletionSchedulable::class.java to 3,
        EarnedBadgeSchedulable::class.java to 4
    )

    override fun sort(schedulables: Collection<Schedulable>): List<Schedulable> = schedulables.sortedWith { schedulable1, schedulable2 ->
        val p1 = priorities[schedulable1.javaClass] ?: priorities.size + 1
        val p2 = priorities[schedulable2.javaClass] ?: priorities.size + 1

        p1.compareTo(p2)
    }
}
