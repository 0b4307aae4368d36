/*
 * Models a named daily time window, possibly with nested sub-phases, and tests whether a timestamp
 * falls inside it by time of day.
 */
package app.challenge.model

import app.common.TimeOfDay
import app.common.TimeOfDayCalculator

data class Phase2(
	val name: String,
	val start: Long,
	val end: Long,
	val subPhases: List<Phase2> = listOf()
) {

	/**
	 * Each millis value is converted to a TimeOfDay before TimeOfDayCalculator decides
	 * containment.
	 */
	fun isInRange(ts: Long): Boolean {
		return TimeOfDayCalculator().isWithin(
			TimeOfDay.fromMillis(start),
			TimeOfDay.fromMillis(end),
			TimeOfDay.fromMillis(ts)
		)
	}

	// A phase whose start equals its end counts as always active.
	fun isInRangeOrInstant(ts: Long): Boolean {
		return if (start == end) true else isInRange(ts)
	}

	override fun toString(): String =
		"Phase(name=$name, start=$start, end=$end, subPhases=$subPhases)"
}
