/*
 * Pairs the DayColor for a selected day with the one for an unselected day; configs choose between
 * them by isSelected. Equality and hashing cover both fields, so instances compare by value.
 */
package calendar.day

class SelectableDayColors(
    val selectedDayColor: DayColor,
    val unselectedDayColor: DayColor
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableDayColors) return false

        if (selectedDayColor != other.selectedDayColor) return false
        if (unselectedDayColor != other.unselectedDayColor) return false

        return true
    }

    override fun hashCode(): Int {
        // The two hashes are combined as 31 * first + second.
        var result = selectedDayColor.hashCode()
        result = 31 * result + unselectedDayColor.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectableDayColors(selectedDayColor=$selectedDayColor, unselectedDayColor=$unselectedDayColor)"
    }
}
