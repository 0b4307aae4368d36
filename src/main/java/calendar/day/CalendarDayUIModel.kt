/*
 * Holds one calendar date and its selection flag, computing dayOfMonth and month from the date
 * once, at construction.
 */
package calendar.day

import app.common.DateUtils
import java.util.Date
import model.types.Weekday

class CalendarDayUIModel(val date: Date, val isSelected: Boolean) {
    val dayOfMonth: Int = DateUtils.dayOfMonth(date)
    val month: Weekday = Weekday.fromDate(date)

    /**
     * Equality and hashing consider only date and isSelected, the same two fields toString prints.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is CalendarDayUIModel) return false

        if (date != other.date) return false
        return isSelected == other.isSelected
    }

    override fun hashCode(): Int {
        var result = date.hashCode()
        result = 31 * result + isSelected.hashCode()
        return result
    }

    override fun toString(): String {
        return "CalendarDayUIModel(date=$date, isSelected=$isSelected)"
    }
}
