/*
 * Sealed base that DayAdapter asks, per day, for colors, text appearance, labels and whether to
 * use the expanded layout; all three label hooks default to null.
 */
package calendar.day

sealed class BaseDayAdapterConfig(
    val selectableDayConfig: SelectableDayConfig
) {

    abstract fun getDayColors(dayUIModel: DayUIModel): DayColor

    abstract fun getTextAppearance(dayUIModel: DayUIModel): Int

    open fun getTopLabel(dayUIModel: DayUIModel): String? = null

    open fun getDayLabel(dayUIModel: DayUIModel): String? = null

    open fun getSubLabel(dayUIModel: DayUIModel): String? = null

    abstract fun isToday(dayUIModel: DayUIModel): Boolean
}
