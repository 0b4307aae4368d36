/*
 * Checks that no EarnedBadgeSchedulable appears in a schedulable collection.
 */
package scheduling

fun Collection<Schedulable>.noBadgeItems(): Boolean = none { it is EarnedBadgeSchedulable }

object BadgeSchedules {
    fun noBadgeItems(items: Collection<Schedulable>): Boolean = items.noBadgeItems()
}
