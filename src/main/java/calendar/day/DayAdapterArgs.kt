/*
 * Carries the optional callback DayAdapter calls when a day is tapped; equals and hashCode
 * delegate to that callback, and null hashes to 0.
 */
package calendar.day

class DayAdapterArgs(
    val onDayClicked: ((DayUIModel) -> Unit)?
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DayAdapterArgs) return false

        if (onDayClicked != other.onDayClicked) return false

        return true
    }

    override fun hashCode(): Int {
        return onDayClicked?.hashCode() ?: 0
    }

    override fun toString(): String {
        return "DayAdapterArgs(onDayClicked=$onDayClicked)"
    }
}
