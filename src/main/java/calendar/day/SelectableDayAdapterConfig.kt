/*
 * Styles days purely by selection: a selected day gets the selected colors and text appearance
 * from selectableDayConfig, any other day gets the unselected pair.
 */
package calendar.day

import android.content.Context
import com.norvolio.wannawell.R

class SelectableDayAdapterConfig(
    selectableDayConfig: SelectableDayConfig,
    private val context: Context
) : BaseDayAdapterConfig(selectableDayConfig) {
    override fun getDayColors(dayUIModel: DayUIModel): DayColor {
        return if (dayUIModel.isSelected) selectableDayConfig.selectableDayColors.selectedDayColor
        else selectableDayConfig.selectableDayColors.unselectedDayColor
    }

    override fun getTextAppearance(dayUIModel: DayUIModel): Int {
        return if (dayUIModel.isSelected) {
            selectableDayConfig.selectableDayTextAppearance.selectedDayTextAppearance
        } else {
            selectableDayConfig.selectableDayTextAppearance.unselectedDayTextAppearance
        }
    }

    /**
     * Treating the selected day as "today" gives selected days DayAdapter's expanded layout.
     */
    override fun isToday(dayUIModel: DayUIModel): Boolean = dayUIModel.isSelected

    /**
     * Every day gets a day_n label, but DayAdapter shows mainLabel only for selected days.
     */
    override fun getDayLabel(dayUIModel: DayUIModel): String? =
        context.getString(R.string.day_n, dayUIModel.day.toString())
}
