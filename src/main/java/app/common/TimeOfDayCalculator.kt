/*
 * Does clock arithmetic on TimeOfDay values within one 24-hour day: each method first reduces its
 * inputs to milliseconds since midnight, and addHours and durationBetween split the result back
 * into hours, minutes and whole seconds.
 */
package app.common

internal class TimeOfDayCalculator {
    private val dayMillis = 24 * 60 * 60 * 1000
    private val minuteMillis = 60 * 1000
    private val hourMillis = 60 * minuteMillis

    // Milliseconds since midnight, also for negative values.
    private fun toMillisOfDay(time: TimeOfDay): Long {
        val m = time.toMillis()
        return when {
            // For m = -3,600,000 the else branch gives 82,800,000, that is 23:00.
            m >= 0 -> m % dayMillis
            else -> ((m % dayMillis) + dayMillis) % dayMillis
        }
    }

    fun addHours(time: TimeOfDay, hours: Int): TimeOfDay {
        val start = toMillisOfDay(time)
        // The outer + dayMillis and % keep negative sums in range: 01:00 minus 2 hours is
        // -3,600,000, which becomes 23:00.
        val sum = ((start + hours * hourMillis) % dayMillis + dayMillis) % dayMillis

        val h = sum / hourMillis
        val mRest = sum % hourMillis
        val m = mRest / minuteMillis
        val s = (mRest % minuteMillis) / 1000

        return TimeOfDay(h.toInt(), m.toInt(), s.toInt())
    }

    fun durationBetweenMillis(timeMs1: Long, timeMs2: Long): TimeOfDay {
        return durationBetween(TimeOfDay.fromMillis(timeMs1), TimeOfDay.fromMillis(timeMs2))
    }

    fun durationBetween(start: TimeOfDay, end: TimeOfDay): TimeOfDay {
        val startMs = toMillisOfDay(start)
        val endMs = toMillisOfDay(end)
        val diff = when {
            // An end before the start counts as the next day: 23:00 to 01:00 gives 2 hours.
            endMs >= startMs -> endMs - startMs
            else -> endMs + (dayMillis - startMs)
        }

        val h = diff / hourMillis
        val mRest = diff % hourMillis
        val m = mRest / minuteMillis
        val s = (mRest % minuteMillis) / 1000

        return TimeOfDay(h.toInt(), m.toInt(), s.toInt())
    }

    fun isWithin(start: TimeOfDay, end: TimeOfDay, check: TimeOfDay): Boolean {
        val startMs = toMillisOfDay(start)
        val endMs = toMillisOfDay(end)
        val t = toMillisOfDay(check)

        // The range may wrap past midnight.
        return when {
            // Both ends count; with 22:00 to 06:00, 23:30 and 05:00 fall inside, 12:00 does not.
            startMs <= endMs -> t in startMs..endMs
            else -> t >= startMs || t <= endMs
        }
    }

}
