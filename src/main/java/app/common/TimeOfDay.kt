/*
 * Holds a clock time as hours, minutes and seconds, and converts it to and from a millisecond
 * total that comparisons use.
 */
package app.common

import java.io.Serializable
import kotlin.time.DurationUnit
import kotlin.time.toDuration

data class TimeOfDay(
    val hours: Int = 0,
    val minutes: Int = 0,
    private val seconds: Int = 0
) : Serializable {

    fun compareTo(other: TimeOfDay): Int = toMillis().compareTo(other.toMillis())

    /**
     * For example, 01:02:03 gives (60+2)*60*1000 + 3*1000 = 3,723,000 ms.
     */
    fun toMillis(): Long = (hours * 60L + minutes) * 60L * 1_000L + seconds * 1_000L

    fun toShortString(): String {
        return "%02d:%02d".format(hours, minutes)
    }

    override fun toString(): String {
        return "%02d:%02d:%02d".format(hours, minutes, seconds)
    }

    companion object {
        fun fromMillis(millis: Long): TimeOfDay {
            val duration = millis.toDuration(DurationUnit.MILLISECONDS)
            val hours = duration.inWholeHours
            val minutes = duration.inWholeMinutes - (hours * 60)
            // Milliseconds below one second are dropped, so 3,723,999 ms gives 01:02:03.
            val seconds = duration.inWholeSeconds - (hours * 60 * 60) - (minutes * 60)
            return TimeOfDay(hours.toInt(), minutes.toInt(), seconds.toInt())
        }
    }
}
