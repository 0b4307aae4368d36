package app.core

import app.common.DateUtils
import app.mood.model.DailyMood
import app.mood.model.TimePeriod
import app.mood.model.WeekDayWithMood
import data.challenge.ChallengeApi
import java.util.Date
import model.types.Weekday
import kotlin.time.DurationUnit

/** The week's days in order, Monday first, as the mood week shows them. */
private fun Weekday.Companion.daysOfWeek(): List<Weekday> = getAll()

/** The record's id, which a recorded day's mood takes as its own. */
private val MoodTrackRecord.recordId: String get() = id

class MoodWeekLoader(
    private val moodTracker: ChallengeApi,
) {

    suspend fun loadWeek(): Result<List<WeekDayWithMood>> {
        val records = moodTracker.getMoodTrackRecords()
        val weekDates = lastWeekDates()
        val moodList = matchMoods(records, weekDates)
        return Result.success(buildWeekItems(moodList))
    }

    // Group filled in days, where the last one is the current
    private fun lastWeekDates(): List<Date> {
        val now = DateUtils.now()
        val days = DateUtils.dayOfWeek(now)

        val dates = mutableListOf<Date>()
        // Dates run oldest first. With days = 3 the list is now-3, now-2, now-1, then now, so
        // there are four entries.
        for(i in 0 until days) {
            val date = DateUtils.addDuration(now, (days - i), DurationUnit.DAYS)
            dates.add(date)
        }

        // Now is always last, so moods.lastIndex marks the current day.
        return dates + now
    }

    private fun matchMoods(
        result: Result<List<MoodTrackRecord>>,
        dates: List<Date>
    ): List<MoodTrackRecord?> {
        // Match entries to the week days
        val records = result.getOrDefault(emptyList())
        // A failed load gives an empty record list, so every day maps to null.
        val moodList: List<MoodTrackRecord?> = dates.map { date ->
            val dayStart = DateUtils.startOfDay(date)
            // Only the first record on a day is used. Days without a record stay null.
            records.firstOrNull {
                dayStart == DateUtils.startOfDay(it.recordDate)
            }
        }

        return moodList
    }

    private fun buildWeekItems(moods: List<MoodTrackRecord?>): MutableList<WeekDayWithMood> {
        val weekItems = mutableListOf<WeekDayWithMood>()
        // Indexes past the last date become Future. Dates beyond the length of daysOfWeek are
        // never shown.
        Weekday.daysOfWeek().forEachIndexed { i, day ->
            val phase = when {
                // The last date is now, so its index is Present and earlier indexes are Past.
                i == moods.lastIndex -> TimePeriod.Present
                (i < moods.lastIndex) -> TimePeriod.Past
                else -> TimePeriod.Future
            }
            val item = when {
                // Make empty days for the future, the week is cut off where the current day is
                i > moods.lastIndex -> createFutureItem(day)
                // Try to find entries in the week, or add empty days to fill the period
                else -> pickMoodItem(moods, i, day, phase)
            }
            weekItems.add(item)
        }
        // Items are sorted by weekday ordinal. A single item needs no sorting.
        if (weekItems.size > 1) {
            weekItems.sortWith(PhaseComparator())
        }
        return weekItems
    }

    private fun createFutureItem(day: Weekday): WeekDayWithMood {
        val dailyMood = DailyMood(day.name, realTimeState = TimePeriod.Future)
        return WeekDayWithMood(day, dailyMood)
    }

    private fun pickMoodItem(
        moods: List<MoodTrackRecord?>, i: Int, day: Weekday, period: TimePeriod
    ) = moods[i]?.let { createMoodItem(day, it, period) }
        ?: createEmptyItem(day, period)

    private fun createMoodItem(
        day: Weekday, it: MoodTrackRecord, phase: TimePeriod
    ): WeekDayWithMood {
        // Recorded days use recordId as the DailyMood id, while empty days use the weekday name.
        val dailyMood = DailyMood(it.recordId, it.mood, phase)
        return WeekDayWithMood(day, dailyMood)
    }

    private fun createEmptyItem(day: Weekday, phase: TimePeriod): WeekDayWithMood {
        val it = DailyMood(day.name, realTimeState = phase)
        return WeekDayWithMood(day, it)
    }
}
