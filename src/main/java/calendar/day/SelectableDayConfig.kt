/*
 * Bundles the color pair and the text-appearance pair for one group of days. BaseDayAdapterConfig
 * holds one; TodayAdapterConfig holds three, for past, current and future days. Equality and
 * hashing compare both fields by value.
 */
package calendar.day

class SelectableDayConfig(
    val selectableDayColors: SelectableDayColors,
    val selectableDayTextAppearance: SelectableDayTextAppearance
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is SelectableDayConfig) return false

        if (selectableDayColors != other.selectableDayColors) return false
        if (selectableDayTextAppearance != other.selectableDayTextAppearance) return false

        return true
    }

    override fun hashCode(): Int {
        var result = selectableDayColors.hashCode()
        result = 31 * result + selectableDayTextAppearance.hashCode()
        return result
    }

    override fun toString(): String {
        return "SelectableDayConfig(selectableDayColors=$selectableDayColors, selectableDayTextAppearance=$selectableDayTextAppearance)"
    }
}
