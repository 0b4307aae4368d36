package app.goals

import androidx.annotation.ColorRes

/** The colour resources of one goal state: card background, icon tint, text and card stroke. */
data class ColorSet(
    @ColorRes val background: Int,
    @ColorRes val icon: Int,
    @ColorRes val text: Int,
    @ColorRes val stroke: Int
)
