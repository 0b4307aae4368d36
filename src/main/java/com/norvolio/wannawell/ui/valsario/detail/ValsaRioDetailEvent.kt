package com.norvolio.wannawell.ui.valsario.detail

import app.valsario.detail.ValsaRioError

/**
 * What the mini challenge detail tells its screen once: a request running, joined (Active), left
 * (Idle) or failed with an optional reason.
 */
sealed class ValsaRioDetailEvent {
    data object Loading : ValsaRioDetailEvent()
    data object Active : ValsaRioDetailEvent()
    data object Idle : ValsaRioDetailEvent()
    class Failed(val error: ValsaRioError? = null) : ValsaRioDetailEvent()

    /** The names the view model sends them under. */
    companion object {
        val ChallengeJoined: ValsaRioDetailEvent get() = Active
        val ChallengeLeft: ValsaRioDetailEvent get() = Idle
        fun ShowError(error: ValsaRioError? = null): ValsaRioDetailEvent = Failed(error)
    }
}
