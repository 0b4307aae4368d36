/*
 * Styles days by where their day number falls relative to todayValue and by selection. The
 * comparison picks pastDayConfig, futureDayConfig or, for the day equal to todayValue, the base
 * selectableDayConfig; isSelected then picks the selected or unselected entry. getDayColors and
 * getTextAppearance run the same checks in the same order. Only the day equal to todayValue
 * reports isToday, so only it gets DayAdapter's expanded layout.
 */
package calendar.day

import android.content.Context
import com.norvolio.wannawell.R

class TodayAdapterConfig(
    currentDayConfig: SelectableDayConfig,
    private val context: Context,
    private val todayValue: Int,
    private val pastDayConfig: SelectableDayConfig,
    private val futureDayConfig: SelectableDayConfig
) : BaseDayAdapterConfig(currentDayConfig) {

    /**
     * Only the day value is compared: with todayValue 15, day 14 is past, 16 is future and 15 is
     * current.
     */
    private fun isBeforeToday(dayUIModel: DayUIModel) = dayUIModel.day < todayValue
    private fun isAfterToday(dayUIModel: DayUIModel) = dayUIModel.day > todayValue
    private fun isCurrentDay(dayUIModel: DayUIModel) = dayUIModel.day == todayValue

    /**
     * For example, day 10 selected with todayValue 15 gets pastDayConfig's selected color. The
     * last two branches are reached only when day equals todayValue.
     */
    override fun getDayColors(dayUIModel: DayUIModel): DayColor {
        return if (isBeforeToday(dayUIModel) && dayUIModel.isSelected) pastDayConfig.selectableDayColors.selectedDayColor
        else if (isBeforeToday(dayUIModel) && !dayUIModel.isSelected) pastDayConfig.selectableDayColors.unselectedDayColor
        else if (isAfterToday(dayUIModel) && dayUIModel.isSelected) futureDayConfig.selectableDayColors.selectedDayColor
        else if (isAfterToday(dayUIModel) && !dayUIModel.isSelected) futureDayConfig.selectableDayColors.unselectedDayColor
        else if (dayUIModel.isSelected) selectableDayConfig.selectableDayColors.selectedDayColor
        else selectableDayConfig.selectableDayColors.unselectedDayColor
    }

    override fun getTextAppearance(dayUIModel: DayUIModel): Int {
        return if (isBeforeToday(dayUIModel) && dayUIModel.isSelected) pastDayConfig.selectableDayTextAppearance.selectedDayTextAppearance
        else if (isBeforeToday(dayUIModel) && !dayUIModel.isSelected) pastDayConfig.selectableDayTextAppearance.unselectedDayTextAppearance
        else if (isAfterToday(dayUIModel) && dayUIModel.isSelected) futureDayConfig.selectableDayTextAppearance.selectedDayTextAppearance
        else if (isAfterToday(dayUIModel) && !dayUIModel.isSelected) futureDayConfig.selectableDayTextAppearance.unselectedDayTextAppearance
        else if (dayUIModel.isSelected) selectableDayConfig.selectableDayTextAppearance.selectedDayTextAppearance
        else selectableDayConfig.selectableDayTextAppearance.unselectedDayTextAppearance
    }

    /**
     * The today string is returned for every model, but DayAdapter reads the top label only in
     * TodayDayViewHolder, which only the current day uses.
     */
    override fun getTopLabel(dayUIModel: DayUIModel): String {
        return context.getString(R.string.today)
    }

    override fun isToday(dayUIModel: DayUIModel): Boolean {
        return isCurrentDay(dayUIModel)
    }

}
