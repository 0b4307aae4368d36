/*
 * Holds one leaderboard row for display, with fullName built from the name parts at construction.
 */
package leaderboard

import app.extensions.ifBlank

data class LeaderBoardUiModel(
    val id: String,
    val avatarUrl: String?,
    val firstName: String?,
    val lastName: String?,
    val rank: Int?,
    val score: String?,
    val fullName: String = "${firstName.ifBlank { "User" }} ${lastName ?: ""}".trim()
)
