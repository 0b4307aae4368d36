package app.common

import java.io.Serializable

/**
 * Represents elapsed time as a single unit bucket with its count, with JustNow and Unknown
 * carrying no count. It is Serializable so it can be written with Java serialization.
 */
sealed class TimeAgo : Serializable {
    data object JustNow : TimeAgo()
    data class SecondAgo(private val seconds: Long) : TimeAgo()
    data class MinuteAgo(val minutes: Long) : TimeAgo()
    data class HourAgo(val hours: Long) : TimeAgo()
    data class DayAgo(val days: Long) : TimeAgo()
    data class WeekAgo(val weeks: Long) : TimeAgo()
    data class MonthAgo(val months: Long) : TimeAgo()
    data class YearAgo(val years: Long) : TimeAgo()
    data object Unknown : TimeAgo()
}
