package calendar.day

/**
 * Colour resource ids for one day cell: card stroke, text and card background.
 */
data class DayColor(val strokeColor: Int, val textColor: Int, val backgroundColor: Int)
