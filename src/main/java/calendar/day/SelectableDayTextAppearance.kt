package calendar.day

/**
 * Text appearance style ids for a selected and an unselected day.
 */
data class SelectableDayTextAppearance(val selectedDayTextAppearance: Int, val unselectedDayTextAppearance: Int)
