/*
 * Builds day-cell style configs for the calendar.day package from theme attributes and app color
 * resources. createChallengeStyle combines three SelectableDayConfig variants (primary, blue and
 * gray) into one TodayAdapterConfig for a given level. createCardStyle builds a standalone
 * SelectableDayAdapterConfig. All of them share the text appearance from createTextStyle. DayColor
 * fields receive both resolveThemeAttrId results and direct R.color or android.R.color ids.
 */
package app.home.ui

import android.content.Context
import com.norvolio.wannawell.R
import calendar.day.DayColor
import calendar.day.SelectableDayAdapterConfig
import calendar.day.SelectableDayColors
import calendar.day.SelectableDayConfig
import calendar.day.SelectableDayTextAppearance
import calendar.day.TodayAdapterConfig
import app.extensions.resolveThemeAttrId
import app.extensions.resolveThemeResourceId

/**
 * Creates adapter configuration for a specific level.
 *
 * @param level The level to style for
 * @param context Android context for color resolution
 * @return TodayAdapterConfig for the given level
 */
fun createChallengeStyle(level: Int, context: Context): TodayAdapterConfig {
    // Each call resolves its colors again from the given context, so the styles follow the theme
    // of that context.
    val primaryConfig = createPrimaryStyle(context)
    val countdownConfig = createBlueStyle(context)
    val stepsConfig = createGrayStyle(context)
    // dayConfig is the same instance as primaryConfig.
    val dayConfig = primaryConfig
    // The arguments are positional, and three of them have the same type. Swapping dayConfig,
    // countdownConfig or stepsConfig would still compile but would restyle the wrong cells.
    return TodayAdapterConfig(dayConfig, context, level, countdownConfig, stepsConfig)
}

/**
 * Primary styling using app colors.
 */
private fun createPrimaryStyle(context: Context): SelectableDayConfig {
    // Both states use a colorPrimary fill and a transparent stroke. Only the text color changes:
    // colorPrimary when selected, light_blue otherwise.
    return SelectableDayConfig(
        colors = SelectableDayColors(
            selected = DayColor(
                textColor = context.resolveThemeAttrId(R.attr.colorPrimary),
                circleFillColor = context.resolveThemeAttrId(R.attr.colorPrimary),
                circleStrokeColor = android.R.color.transparent
            ),
            notSelected = DayColor(
                textColor = com.norvolio.wannawell.R.color.light_blue,
                circleFillColor = context.resolveThemeAttrId(R.attr.colorPrimary),
                circleStrokeColor = android.R.color.transparent
            )
        ),
        textAppearance = createTextStyle(context)
    )
}

/**
 * Both states get textAppearanceBody1, so selection never changes the text style, only the colors.
 */
fun createTextStyle(context: Context): SelectableDayTextAppearance {
    return SelectableDayTextAppearance(
        selected = context.resolveThemeResourceId(R.attr.textAppearanceBody1),
        notSelected = context.resolveThemeResourceId(R.attr.textAppearanceBody1)
    )
}

/**
 * Gray styling.
 */
private fun createGrayStyle(context: Context): SelectableDayConfig {
    // Uses only fixed color resources and no theme lookup, so this variant looks the same in every
    // theme. Selected days show light_gray text on a light_gray fill, and others show border_color
    // text. The border_color stroke is kept in both states.
    return SelectableDayConfig(
        colors = SelectableDayColors(
            selected = DayColor(
                textColor = com.norvolio.wannawell.R.color.light_gray,
                circleFillColor = com.norvolio.wannawell.R.color.light_gray,
                circleStrokeColor = com.norvolio.wannawell.R.color.border_color
            ),
            notSelected = DayColor(
                textColor = com.norvolio.wannawell.R.color.border_color,
                circleFillColor = com.norvolio.wannawell.R.color.light_gray,
                circleStrokeColor = com.norvolio.wannawell.R.color.border_color
            )
        ),
        textAppearance = createTextStyle(context)
    )
}

/**
 * Blue styling.
 */
private fun createBlueStyle(context: Context): SelectableDayConfig {
    // Matches the primary variant except for the stroke, which is light_blue in both states rather
    // than transparent.
    return SelectableDayConfig(
        colors = SelectableDayColors(
            selected = DayColor(
                textColor = context.resolveThemeAttrId(R.attr.colorPrimary),
                circleFillColor = context.resolveThemeAttrId(R.attr.colorPrimary),
                circleStrokeColor = com.norvolio.wannawell.R.color.light_blue
            ),
            notSelected = DayColor(
                textColor = com.norvolio.wannawell.R.color.light_blue,
                circleFillColor = context.resolveThemeAttrId(R.attr.colorPrimary),
                circleStrokeColor = com.norvolio.wannawell.R.color.light_blue
            )
        ),
        textAppearance = createTextStyle(context)
    )
}

/**
 * Creates selectable day adapter configuration for cards.
 *
 * Not selected days get a transparent text color and a border stroke.
 */
fun createCardStyle(context: Context): SelectableDayAdapterConfig {
    // The selected state matches the primary style. Both states fill with colorPrimary, so they
    // differ only in text and stroke. The stroke is resolved from the theme's colorBorder
    // attribute rather than a fixed color.
    return SelectableDayAdapterConfig(
        selectableDayConfig = SelectableDayConfig(
            colors = SelectableDayColors(
                selected = DayColor(
                    textColor = context.resolveThemeAttrId(R.attr.colorPrimary),
                    circleFillColor = context.resolveThemeAttrId(R.attr.colorPrimary),
                    circleStrokeColor = android.R.color.transparent
                ),
                notSelected = DayColor(
                    textColor = android.R.color.transparent,
                    circleFillColor = context.resolveThemeAttrId(R.attr.colorPrimary),
                    circleStrokeColor = context.resolveThemeAttrId(com.norvolio.wannawell.R.attr.colorBorder)
                )
            ),
            textAppearance = createTextStyle(context)
        ),
        context = context
    )
}
