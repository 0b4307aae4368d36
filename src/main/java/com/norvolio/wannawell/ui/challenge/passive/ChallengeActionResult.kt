/*
 * Results of challenge actions that are sent to the screen as one-off events; only the successful
 * abandon carries data, an optional reason string.
 */
package com.norvolio.wannawell.ui.challenge.passive

sealed interface ChallengeActionResult {
    data object TaskCompleteFailure : ChallengeActionResult
    data object FavoriteSuccess : ChallengeActionResult
    data object FavoriteFailure : ChallengeActionResult
    data object ChallengeAbandonFailure : ChallengeActionResult
    data class ChallengeAbandonSuccess(val reason: String?) : ChallengeActionResult
}
