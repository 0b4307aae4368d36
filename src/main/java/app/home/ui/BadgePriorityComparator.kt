/*
 * Orders section items by badge rank: Featured, Suggested, Active, then Free and Premium tied,
 * then anything else.
 */
package app.home.ui

class BadgePriorityComparator : Comparator<SectionListItem?> {
    override fun compare(o1: SectionListItem?, o2: SectionListItem?): Int {
        // A null item gives a null badge, which ranks 5 like any unlisted badge.
        return compareBy<BadgeType?> { o -> badgePriority(o) }.compare(o1?.badgeState, o2?.badgeState)
    }

    private fun badgePriority(badge: BadgeType?): Int {
        return when (badge) {
            BadgeType.Featured -> 1
            BadgeType.Suggested -> 2
            BadgeType.Active -> 3
            BadgeType.Free,
            BadgeType.Premium -> 4

            else -> 5
        }
    }
}
