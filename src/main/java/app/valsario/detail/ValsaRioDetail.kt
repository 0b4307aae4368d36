/*
 * Holds a challenge's tasks, benefits, description and state, and derives whether joining is
 * allowed and, if the count limit blocks it, why.
 */
package app.valsario.detail

import app.challenge4.ValsaRio
import kotlin.Pair
import app.challenge.model.Task2
import app.challenge4.ChallengeBenefit

data class ValsaRioDetail(
    val tasks: List<Task2>,
    val valsaRioState: ValsaRioState,
    val valsaRio: ValsaRio,
    val benefits: List<ChallengeBenefit>,
    val htmlDescription: String,
    val joinableByCountLimit: Boolean
) {
    val isNotPassive: Boolean
        get() = !valsaRioState.isPassive

    /** Whether the user may join, and why not. */
    @get:JvmName("joinStatusPair")
    val joinStatus: Pair<Boolean, ValsaRioError?> get() = getJoinStatus()

    val canJoin
        get() = valsaRioState == ValsaRioState.Passive && joinableByCountLimit

    fun getJoinStatus(): Pair<Boolean, ValsaRioError?> = when {
        canJoin -> Pair(true, null)
        // Reached in any state when the count limit is hit; a non-Passive challenge below the
        // limit falls through with no error.
        !joinableByCountLimit -> Pair(false, ValsaRioError.UpperLimitReachedError)
        else -> Pair(false, null)
    }
}
