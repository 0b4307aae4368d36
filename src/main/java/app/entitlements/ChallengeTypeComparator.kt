/*
 * Orders challenges by type rank: group targets first, then item targets, then Major, then Mini,
 * then any other type. For example, an item target (2) sorts before a Major challenge (3).
 */
package app.entitlements

import app.challenge4.Challenge
import app.content.Tier as ChallengeType
import app.content.Target
import java.util.Comparator

class ChallengeTypeComparator : Comparator<Challenge?> {

    private fun typePriority(type: ChallengeType): Int = when (type) {
        is Target.GroupTarget -> 1
        is Target.ItemTarget -> 2
        ChallengeType.Major -> 3
        ChallengeType.Mini -> 4
        else -> 5
    }

    override fun compare(first: Challenge?, second: Challenge?) =
        Comparator.comparingInt(::typePriority).compare(first?.type, second?.type)
}
