package app.home.ui

import android.content.Context
import com.norvolio.wannawell.R
import java.util.Calendar
import java.util.TimeZone

/**
 * Represents a part of the day:
 * - MORNING          (6 -> 12)
 * - NOON             (12 -> 17)
 * - AFTERNOON        (17 -> 19)
 * - EVENING          (19 -> 22)
 * - NIGHT            (22 -> 06)
 */

enum class DayPeriod {
    MORNING,
    NOON,
    AFTERNOON,
    EVENING,
    NIGHT;

    companion object {
        /**
         * Determines the period of day based on the current hour in the device's local time.
         */
        /** The same as currentPeriod(). */
        fun current(): DayPeriod = currentPeriod()

        fun currentPeriod(): DayPeriod {
            // Uses the device's default zone, so the period follows the user's current local time.
            val now = Calendar.getInstance(TimeZone.getDefault())
            val hour = now.get(Calendar.HOUR_OF_DAY)

            // Ranges are inclusive. 22–23 and 0–5 fall through to NIGHT. At 17:59 the hour is 17,
            // giving AFTERNOON.
            return when (hour) {
                in 6..11 -> MORNING
                in 12..16 -> NOON
                in 17..18 -> AFTERNOON
                in 19..21 -> EVENING

                else -> NIGHT
            }
        }
    }

    /**
     * Returns a translated label for this period.
     */
    fun getLabel(context: Context): String {
        // Exhaustive over the enum, so adding a period requires a label here.
        return when (this) {
            MORNING -> context.getString(R.string.morning)
            NOON -> context.getString(R.string.noon)
            AFTERNOON -> context.getString(R.string.afternoon)
            EVENING -> context.getString(R.string.evening)
            NIGHT -> context.getString(R.string.night)
        }
    }
}
