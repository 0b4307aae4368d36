/*
 * Wraps the calendar day-style constructors in functions with the short parameter names the style
 * builders pass, mapping each name to the constructor's own named parameter. For example,
 * circleFillColor becomes backgroundColor. ChallengeStyles also exposes the top-level style
 * builders as members.
 */
package app.home.ui

import android.content.Context
import calendar.day.DayColor
import calendar.day.SelectableDayColors
import calendar.day.SelectableDayConfig
import calendar.day.SelectableDayTextAppearance

/** The day styles under the parameter names the style builders use. */
internal fun DayColor(textColor: Int, circleFillColor: Int, circleStrokeColor: Int) =
    DayColor(strokeColor = circleStrokeColor, textColor = textColor, backgroundColor = circleFillColor)

/**
 * Maps selected and notSelected to the selected and unselected day colors.
 */
internal fun SelectableDayColors(selected: DayColor, notSelected: DayColor) =
    SelectableDayColors(selectedDayColor = selected, unselectedDayColor = notSelected)

/**
 * The two Ints are text appearances, mapped selected-first just as in SelectableDayColors.
 */
internal fun SelectableDayTextAppearance(selected: Int, notSelected: Int) =
    SelectableDayTextAppearance(selectedDayTextAppearance = selected, unselectedDayTextAppearance = notSelected)

/**
 * Combines a color set and a text appearance set into one day configuration.
 */
internal fun SelectableDayConfig(colors: SelectableDayColors, textAppearance: SelectableDayTextAppearance) =
    SelectableDayConfig(selectableDayColors = colors, selectableDayTextAppearance = textAppearance)

/** The style builders, for callers that name them through ChallengeStyles. */
object ChallengeStyles {
    // The package qualifier is required. Inside the object, an unqualified call would resolve to
    // this member and recurse forever instead of reaching the top-level builder.
    fun createChallengeStyle(level: Int, context: Context) = app.home.ui.createChallengeStyle(level, context)
    fun createTextStyle(context: Context) = app.home.ui.createTextStyle(context)
    fun createCardStyle(context: Context) = app.home.ui.createCardStyle(context)
}

