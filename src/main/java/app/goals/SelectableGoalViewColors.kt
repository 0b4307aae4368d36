/*
 * Bundles color sets for a goal view's selected, unselected and disabled states.
 */
package app.goals

data class SelectableGoalViewColors(
        val selectedColors: ColorSet,
        val unselectedColors: ColorSet,
        val disabledColor: ColorSet
)
