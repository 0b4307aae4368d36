package app.home.ui

import android.content.Context
import app.extensions.resolveThemeAttrId
import app.extensions.resolveThemeResourceId
import calendar.day.DayColor
import calendar.day.SelectableDayAdapterConfig
import calendar.day.SelectableDayColors
import calendar.day.SelectableDayConfig
import calendar.day.SelectableDayTextAppearance
import com.norvolio.wannawell.R

/** The card styles the screens call through ChallengeStyles. */
object ChallengeStyles {
    /**
     * Day cards: the selected day in the primary colour with no stroke, the others with the
     * theme's border stroke; both in Body1.
     */
    fun createCardStyle(context: Context): SelectableDayAdapterConfig {
        val primary = context.resolveThemeAttrId(com.google.android.material.R.attr.colorPrimary)
        val body = context.resolveThemeResourceId(com.google.android.material.R.attr.textAppearanceBody1)
        return SelectableDayAdapterConfig(
            SelectableDayConfig(
                SelectableDayColors(
                    selectedDayColor = DayColor(strokeColor = android.R.color.transparent, textColor = primary, backgroundColor = primary),
                    unselectedDayColor = DayColor(
                        strokeColor = context.resolveThemeAttrId(R.attr.colorBorder),
                        textColor = android.R.color.transparent,
                        backgroundColor = primary
                    )
                ),
                SelectableDayTextAppearance(body, body)
            ),
            context
        )
    }
}
