/*
 * Pairs a Weekday with that day's DailyMood; data class equality compares both.
 */
package app.mood.model

import model.types.Weekday

data class WeekDayWithMood(
    val day: Weekday,
    val dailyMood: DailyMood
)
