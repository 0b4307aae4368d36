/*
 * Collects stateless date helpers built on java.util Calendar, Date and SimpleDateFormat: parsing
 * and formatting an ISO-like instant pattern, truncating to midnight, listing the days of whole
 * months around a pivot, turning elapsed time into a TimeAgo bucket, and reading or shifting
 * single calendar fields. Parsing goes through padMillis and createZonedFormat, so inputs without
 * a fractional second can still match the pattern. Each call builds a fresh Calendar or
 * SimpleDateFormat, so no formatter is shared between calls. Calendar fields use the device
 * default zone unless a zone is passed to a format.
 */
package app.common

import android.annotation.SuppressLint
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

import kotlin.time.DurationUnit
import kotlin.time.toDuration

object DateUtils {

    /**
     * The 'Z' is quoted, so it is matched as literal text and not read as a zone; the zone comes
     * only from the format's timeZone.
     */
    private const val ISO_INSTANT_PATTERN = "yyyy-MM-dd'T'HH:mm:ss.SSS'Z'"

    fun now(): Date = Calendar.getInstance().time

    fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)

    fun parseDate(
        date: String,
        inFormat: String = ISO_INSTANT_PATTERN,
        zone: TimeZone? = null,
    ): Date? {
        // Empty input returns null, but non-empty text that does not match makes parse throw
        // ParseException, unlike parseDateSafe.
        if (!date.isNotEmpty()) return null
        // Padding applies only to the default pattern; a value ending in whole seconds then Z gets
        // .000 inserted before the Z.
        val normalizedDate = if (inFormat == ISO_INSTANT_PATTERN) {
            date.padMillis()
        } else {
            date
        }
        return createZonedFormat(inFormat, zone).parse(normalizedDate)
    }

    /**
     * The result is local midnight of the same calendar day, which the day comparisons below rely
     * on.
     */
    fun startOfDay(date: Date): Date = Calendar.getInstance().apply {
        time = date
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    /**
     * Months before the pivot are added nearest first, so with monthsBack above 1 the list is not
     * ascending; back 1 and forward 1 around a 30-day month between two 31-day months gives 31 +
     * 30 + 31 = 92 dates.
     */
    fun daysAroundMonth(
        pivot: Date,
        monthsBack: Int,
        monthsForward: Int,
    ): List<Date> {
        val pivotDay = startOfDay(pivot)
        val calendar = Calendar.getInstance().apply { time = pivotDay }
        return buildList<Date> {
            repeat(monthsBack) {
                // Each step moves on from the previous step's month, and the clone is walked
                // instead so this calendar keeps its month.
                calendar.add(Calendar.MONTH, -1)
                addAll(calendar.cloneCalendar().daysOfMonth())
            }
            // Reset is needed because the back loop left the calendar monthsBack months earlier.
            calendar.time = pivotDay
            addAll(calendar.cloneCalendar().daysOfMonth())
            repeat(monthsForward) {
                calendar.add(Calendar.MONTH, 1)
                addAll(calendar.cloneCalendar().daysOfMonth())
            }
        }.toList()
    }

    /**
     * Mutates the receiver: the day is set to 1 first so getActualMaximum reads this month, and
     * the time of day is kept as is.
     */
    private fun Calendar.daysOfMonth(): List<Date> =
        buildList<Date> {
            set(Calendar.DAY_OF_MONTH, 1)
            val lastDay = getActualMaximum(Calendar.DAY_OF_MONTH)
            for (day in 1..lastDay) {
                set(Calendar.DAY_OF_MONTH, day)
                add(time)
            }
        }

    private fun Calendar.cloneCalendar(): Calendar = clone() as Calendar

    /**
     * Returns 0 for Monday through 6 for Sunday, while calendarDayOfWeek returns the raw Calendar
     * value, 1 for Sunday through 7 for Saturday.
     */
    fun dayOfWeek(date: Date): Int {
        val calendar = Calendar.getInstance().apply { time = date }
        return calendar.get(Calendar.DAY_OF_WEEK).toMondayFirst()
    }

    fun dayOfMonth(date: Date): Int =
        Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_MONTH)

    fun calendarDayOfWeek(date: Date): Int =
        Calendar.getInstance().apply { time = date }.get(Calendar.DAY_OF_WEEK)

    @SuppressLint("SimpleDateFormat")
    fun formatIso(date: Date?, zone: TimeZone? = null): String {
        val format = createZonedFormat(ISO_INSTANT_PATTERN, zone)
        // A null date yields an empty string instead of throwing.
        return if (date != null) format.format(date) else ""
    }

    // Moves the date back by the given amount.
    fun addDuration(
        date: Date,
        amount: Int,
        durationUnit: DurationUnit,
    ): Date {
        // A negative amount moves the date forward; for example 2 with HOURS gives a date
        // 7,200,000 ms earlier.
        val updatedTime = date.time.toDuration(DurationUnit.MILLISECONDS) -
            amount.toDuration(durationUnit)
        return Date(updatedTime.inWholeMilliseconds)
    }

    /**
     * Parses in UTC and then formats HH:mm in the default zone, so the shown clock time can differ
     * from the string; milliseconds are not padded and non-matching text throws.
     */
    fun toTimeString(iso: String?): String? =
        iso?.let {
            val format: DateFormat = createFormat(ISO_INSTANT_PATTERN)
            format.timeZone = TimeZone.getTimeZone("UTC")
            formatTime(format.parse(it))
        }

    fun formatTime(date: Date?): String? =
        date?.let { createFormat("HH:mm").format(it) }

    /**
     * A null string gives Unknown, but text that does not match the pattern throws from parseDate.
     */
    fun timeAgoFromString(s: String?, zone: TimeZone?) = timeAgo(s?.let { parseDate(it, zone = zone) })

    fun timeAgo(date: Date?): TimeAgo {
        if (date == null) return TimeAgo.Unknown

        // A future date gives a negative duration, so every check fails and JustNow is returned.
        val timeInMillis = System.currentTimeMillis().toDuration(DurationUnit.MILLISECONDS) -
            date.time.toDuration(DurationUnit.MILLISECONDS)

        return when {
            // For example 800 days gives YearAgo(2), since integer division drops the remainder.
            timeInMillis.inWholeDays >= 365 -> TimeAgo.YearAgo(
                timeInMillis.inWholeDays / 365,
            )
            timeInMillis.inWholeDays >= 30  -> {
                val months = timeInMillis.inWholeDays / 30
                // With 30-day months, 360 to 364 days gives 12, reported as one year, so MonthAgo
                // stays within 1..11.
                if (months == 12L) TimeAgo.YearAgo(1)
                else TimeAgo.MonthAgo(months)
            }
            timeInMillis.inWholeDays >= 7   -> TimeAgo.WeekAgo(
                timeInMillis.inWholeDays / 7,
            )
            timeInMillis.inWholeDays > 0    -> TimeAgo.DayAgo(timeInMillis.inWholeDays)
            timeInMillis.inWholeHours > 0   -> TimeAgo.HourAgo(timeInMillis.inWholeHours)
            timeInMillis.inWholeMinutes > 0 -> {
                TimeAgo.MinuteAgo(timeInMillis.inWholeMinutes)
            }
            timeInMillis.inWholeSeconds > 0 -> {
                TimeAgo.SecondAgo(timeInMillis.inWholeSeconds)
            }
            else                            -> TimeAgo.JustNow
        }
    }

    /**
     * Only calendar days are compared, so two instants on the same local day are neither after nor
     * before each other.
     */
    fun isAfterDay(firstDate: Date, secondDate: Date): Boolean =
        startOfDay(firstDate).after(startOfDay(secondDate))

    fun isBeforeDay(firstDate: Date, secondDate: Date): Boolean =
        startOfDay(firstDate).before(startOfDay(secondDate))

    fun isSameDay(firstDate: Date, secondDate: Date): Boolean =
        startOfDay(firstDate) == startOfDay(secondDate)

    /**
     * The result wraps the millisecond difference as a Date measured from the epoch, not a point
     * in time; an end before the start gives a negative value.
     */
    fun durationBetween(startDate: Date, endDate: Date): Date {
        return Date(
            (
                endDate.time.toDuration(DurationUnit.MILLISECONDS) -
                    startDate.time.toDuration(DurationUnit.MILLISECONDS)
                ).inWholeMilliseconds,
        )
    }

    @SuppressLint("SimpleDateFormat")
    private fun createFormat(pattern: String): SimpleDateFormat = SimpleDateFormat(pattern)

    @SuppressLint("SimpleDateFormat")
    private fun createZonedFormat(
        pattern: String,
        zone: TimeZone?,
    ): SimpleDateFormat = createFormat(pattern).apply {
        // Without a zone, the format keeps the default time zone.
        if (zone != null) timeZone = zone
    }

    // Maps Calendar's Sunday-first day (1..7) to a Monday-first index (0..6).
    private fun Int.toMondayFirst(): Int = ((this + 5) % 7)

    fun withHour(date: Date, hour: Int): Date =
        Calendar.getInstance().apply {
            time = date
            set(Calendar.HOUR_OF_DAY, hour)
        }.time

    fun withMinute(date: Date, minute: Int): Date =
        Calendar.getInstance().apply {
            time = date
            set(Calendar.MINUTE, minute)
        }.time

    fun plusDays(date: Date, days: Int): Date =
        Calendar.getInstance().apply {
            time = date
            // Adding to DAY_OF_MONTH carries across month and year boundaries.
            add(Calendar.DAY_OF_MONTH, days)
        }.time

    fun hourOf(date: Date): Int =
        Calendar.getInstance().apply { time = date }.get(Calendar.HOUR_OF_DAY)

    fun minuteOf(date: Date): Int =
        Calendar.getInstance().apply { time = date }.get(Calendar.MINUTE)

    fun parseDateSafe(
        date: String,
        inFormat: String = ISO_INSTANT_PATTERN,
        zone: TimeZone? = null,
    ): Date? = try {
        if (date.isNotEmpty()) {
            val normalizedDate = if (inFormat == ISO_INSTANT_PATTERN) {
                date.padMillis()
            } else {
                date
            }
            createZonedFormat(inFormat, zone).parse(normalizedDate)
        } else {
            null
        }
    } catch (_: Exception) {
        null
    }

    // Appends empty milliseconds when missing so the ISO pattern can parse the value.
    private fun String.padMillis(): String = when {
        // A value with a dot anywhere is left unchanged, even if its fraction has fewer than three
        // digits.
        this.contains('.') -> this
        this.endsWith('Z') -> "${dropLast(1)}.000Z"
        else               -> "$this.000"
    }
}
