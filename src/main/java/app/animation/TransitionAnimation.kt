/*
 * Gives each navigation direction four animation resources in the order enter, exit, popEnter,
 * popExit, which each entry's constructor arguments must keep.
 */
package app.animation

import androidx.annotation.AnimRes
import com.norvolio.wannawell.R

/**
 * Direction a screen moves in when it is pushed; popping plays the same pair in reverse.
 */
enum class TransitionAnimation(
    @AnimRes val enter: Int,
    @AnimRes val exit: Int,
    @AnimRes val popEnter: Int,
    @AnimRes val popExit: Int,
) {
    LEFT_TO_RIGHT(R.anim.nav_enter_from_left, R.anim.nav_exit_to_right, R.anim.nav_enter_from_right, R.anim.nav_exit_to_left),
    RIGHT_TO_LEFT(R.anim.nav_enter_from_right, R.anim.nav_exit_to_left, R.anim.nav_enter_from_left, R.anim.nav_exit_to_right),
    /**
     * The vertical entries use nav_stay so the screen underneath stays still while the new one
     * slides over it and back.
     */
    BOTTOM_TO_TOP(R.anim.nav_enter_from_bottom, R.anim.nav_stay, R.anim.nav_stay, R.anim.nav_exit_to_bottom),
    TOP_TO_BOTTOM(R.anim.nav_enter_from_top, R.anim.nav_stay, R.anim.nav_stay, R.anim.nav_exit_to_top),
    FADE_IN_OUT(R.anim.nav_fade_in, R.anim.nav_fade_out, R.anim.nav_fade_in, R.anim.nav_fade_out),
}
