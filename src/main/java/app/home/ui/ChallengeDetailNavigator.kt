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

    /** The same, under the names the task sheets call. */
    fun createDestination(challengeId: String, challengeType: Tier): NavDestination =
        openChallengeOfType(challengeId, challengeType)

    fun createChallengeDestination(challengeId: String, type: Tier): NavDestination =
        openChallengeOfType(challengeId, type)

    /** The same, as My Day opens the challenge of a task. */
    fun navigate(challengeId: String, type: Tier): NavDestination = openChallengeOfType(challengeId, type)
}
