package app.challenge.model

import app.challenge4.Challenge

/**
 * A task of a challenge, program or mini challenge as the task cards and sheets show it:
 * directive, countdown (fasting) or water tracker.
 */
sealed interface Task2 {
    val id: String
    val name: String
    val nameEn: String
    val isDone: Boolean
    val parentChallenge: Challenge

    /** The English name, as analytics reads it. */
    val enName: String get() = nameEn

    /** The challenge the task belongs to, as analytics reads it. */
    val device: Challenge get() = parentChallenge

    /** A copy of this task marked done. */
    fun markDone(): Task2

    /** The challenge the task belongs to. */
    val challenge: Challenge get() = parentChallenge
}
