package app.home.ui

import app.bottomsheet.NavDestination
import app.challenge4.Challenge
import app.content.Tier

/**
 * Picks the screen of a challenge, mini challenge, program or serial: the active one when the
 * user has joined it, otherwise its detail.
 */
interface ChallengeDetailNavigator {
    fun openChallenge(challenge: Challenge): NavDestination

    fun openChallengeOfType(challengeId: String, type: Tier): NavDestination
}
