/*
 * Tracks a water-drinking task as a count of glasses toward a target, where each change returns a
 * new immutable copy.
 */
package app.challenge.model

import app.challenge4.Challenge
import app.common.percentOf
import app.content2.TlcProduct
import app.goal.Goal
import kotlin.math.max
import kotlin.math.min

data class WaterTrackerTask(
	override val id: String,
	override val name: String,
	override val nameEn: String,
	private val description: String,
	override val parentChallenge: Challenge,
	override val isDone: Boolean,
	private val goals: List<Goal>,
	private val relatedTlcProducts: List<TlcProduct>,

	val currentGlass: Int,
	val targetGlass: Int,
	val oneGlassAsMl: Int = 250
) : Task2 {

	/**
	 * Computed once per instance, so the copies made by addGlass or removeGlass recompute it; for
	 * example, 3 glasses at 250 ml give 750.
	 */
	val totalMl: Int = currentGlass * oneGlassAsMl

	/**
	 * Completing the task also fills the count up to the target.
	 */
	override fun markDone(): Task2 = this.copy(isDone = true, currentGlass = targetGlass)


	/**
	 * Never drops below 0; at 0 the copy keeps the same count.
	 */
	fun removeGlass(): WaterTrackerTask = this.copy(
		currentGlass = max(0, currentGlass - 1)
	)

	/**
	 * Never exceeds targetGlass; for example, with a target of 8, a count of 8 stays 8.
	 */
	fun addGlass(): WaterTrackerTask = this.copy(
		currentGlass = min(targetGlass, currentGlass + 1)
	)

	fun getDescription() = description
	fun getRelatedTlcProducts() = relatedTlcProducts

	val progress: Float
		get() = percentOf(currentGlass, targetGlass)

	companion object
}
