package app.valsario.detail

import app.challenge4.ValsaRio
import kotlin.Pair

data class ValsaRioDetail(
    val tasks: List<Any?>,
    val valsaRioState: ValsaRioState,
    val valsaRio: ValsaRio,
    val benefits: List<Any?>,
    val htmlDescription: String,
    val joinableByCountLimit: Boolean
) {
    val isNotPassive: Boolean
        get() = !valsaRioState.isPassive

    val canJoin
        get() = valsaRioState == ValsaRioState.Passive && joinableByCountLimit

    /**
     * A false count limit reports UpperLimitReachedError even when the state is not Passive; other
     * refusals return no error.
     */
    fun getJoinStatus(): Pair<Boolean, ValsaRioError?> = when {
        canJoin -> Pair(true, null)
        !joinableByCountLimit -> Pair(false, ValsaRioError.UpperLimitReachedError)
        else -> Pair(false, null)
    }
}
