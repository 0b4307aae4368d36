/*
 * Days of the week in Monday-first order, with conversions from dates, Calendar-style day numbers
 * and ordinals, plus localized short names. fromDate passes DateUtils.calendarDayOfWeek into
 * fromCalendarDay. isToday compares a day against the one derived from DateUtils.now().
 */
package model.types

import android.content.Context
import app.common.DateUtils
import com.norvolio.wannawell.R
import java.util.Date

enum class Weekday {
    Monday,
    Tuesday,
    Wednesday,
    Thursday,
    Friday,
    Saturday,
    Sunday;

    fun isToday(): Boolean {
        val currentDate = DateUtils.now()
        val today = Weekday.fromDate(currentDate)
        return this == today
    }

    /**
     * A null context yields an empty string for every day instead of throwing.
     */
    fun getAbbreviation(context: Context?): String {
        return when (this) {
            Monday -> context?.getString(R.string.monday_abbr).orEmpty()
            Tuesday -> context?.getString(R.string.tuesday_abbr).orEmpty()
            Wednesday -> context?.getString(R.string.wednesday_abbr).orEmpty()
            Thursday -> context?.getString(R.string.thursday_abbr).orEmpty()
            Friday -> context?.getString(R.string.friday_abbr).orEmpty()
            Saturday -> context?.getString(R.string.saturday_abbr).orEmpty()
            Sunday -> context?.getString(R.string.sunday_abbr).orEmpty()
        }
    }

    /** The day's short name, as the day selector shows it. */
    fun getDisplayName(context: Context?): String = getAbbreviation(context)

    companion object {

        fun fromDate(date: Date): Weekday {
            val index = DateUtils.calendarDayOfWeek(date)
            return Weekday.fromCalendarDay(index)
        }

        // Expects java.util.Calendar numbering, where 1 is Sunday and 7 is Saturday. For example,
        // 2 gives Monday, while 0 or 8 throws.
        fun fromCalendarDay(index: Int): Weekday {
            return when (index) {
                1 -> Sunday
                2 -> Monday
                3 -> Tuesday
                4 -> Wednesday
                5 -> Thursday
                6 -> Friday
                7 -> Saturday
                else -> throw IndexOutOfBoundsException("No matching day index with index:$index")
            }
        }

        // Uses the enum ordinals, which start at Monday, so index 1 gives Tuesday here while
        // fromCalendarDay(1) gives Sunday. Values outside 0..6 throw.
        fun fromIndex(index: Int): Weekday {
            return when (index) {
                Monday.ordinal -> Monday
                Tuesday.ordinal -> Tuesday
                Wednesday.ordinal -> Wednesday
                Thursday.ordinal -> Thursday
                Friday.ordinal -> Friday
                Saturday.ordinal -> Saturday
                Sunday.ordinal -> Sunday
                else -> throw IndexOutOfBoundsException("No matching day index with index:$index")
            }
        }

        // Returns the days in the same Monday-to-Sunday order as the enum declaration.
        fun getAll(): List<Weekday> {
            return listOf(Monday, Tuesday, Wednesday, Thursday, Friday, Saturday, Sunday)
        }
    }
}
