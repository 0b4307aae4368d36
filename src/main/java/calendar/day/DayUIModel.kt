package calendar.day

/**
 * One day of the strip: its number and whether it is the selected one.
 */
data class DayUIModel(val day: Int, val isSelected: Boolean)
