package app.time

import kotlin.time.Duration.Companion.hours

/** Durations for the countdown tasks. */
object DurationFactory {
    /** A span of [hours] hours, in whole hours as TimeOfDayCalculator.addHours takes it. */
    fun hoursToMillis(hours: Int): Int = hours.hours.inWholeHours.toInt()
}
