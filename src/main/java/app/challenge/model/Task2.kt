package app.challenge.model

import app.challenge4.Challenge

/**
 * A task of a joined challenge (directive, water tracker, countdown), as the day lists, the task
 * sheets and the notes see it.
 */
interface Task2 {
	val id: String
	val name: String
	val nameEn: String
	val isDone: Boolean

	/** A copy marked done. */
	fun markDone(): Task2

	fun getParentChallenge(): Challenge

	/** The challenge the task belongs to. */
	val challenge: Challenge
		get() = getParentChallenge()
}
