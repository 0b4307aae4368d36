/*
 * Orders programs by state with the same ranks as the badge comparator: Featured, Suggested,
 * Active, then Free and Premium tied, then anything else.
 */
package app.home.ui

import app.challenge4.ChallengeState
import app.challenge4.Program

class ProgramPriorityComparator : Comparator<Program?> {
    override fun compare(o1: Program?, o2: Program?): Int {
        return compareBy<Program?> { o -> programPriority(o) }.compare(o1, o2)
    }

    private fun programPriority(program: Program?): Int {
        // A null program and a null or unlisted state both rank 5.
        return when (program?.state) {
            ChallengeState.FeaturedState -> 1
            ChallengeState.SuggestedState -> 2
            ChallengeState.ActiveState -> 3
            ChallengeState.FreeState,
            ChallengeState.PremiumState -> 4

            else -> 5
        }
    }
}
