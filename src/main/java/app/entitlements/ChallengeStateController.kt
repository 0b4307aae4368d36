package app.entitlements

import app.content.Tier

/**
 * Tells whether the user has joined (is taking) a challenge, mini challenge, program or serial;
 * screens build one from their view model.
 */
fun interface ChallengeStateController {
    fun isActive(id: String, type: Tier): Boolean
}
