/*
 * Says whether a challenge can be joined, with an optional reason.
 */
package app.challenge4

data class JoinStatus(
    val canJoin: Boolean,
    val reason: String? = null,
)
