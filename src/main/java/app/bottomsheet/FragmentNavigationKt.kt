/*
 * Carries navigation requests up the fragment tree through the Fragment Result API. A fragment
 * posts a bundle under KEY_NAVIGATION to its parent fragment manager, and an ancestor listening on
 * that key performs the move. Bundles built here hold either a GoBack value or a destination pair
 * with a keyboard flag, never both.
 */
package app.bottomsheet

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import app.animation.TransitionAnimation

internal const val KEY_NAVIGATION: String = "NAVIGATION_NOTIF_KEY"
internal const val KEY_NAVIGATION_PAIR: String = "NAVIGATION_PAIR_KEY"
private const val KEY_RESET_NAVIGATION: String = "GO_BACK_KEY"
internal const val KEY_HIDE_KEYBOARD = "SHOULD_HIDE_KEYBOARD"

fun Fragment.sendGoBack() {
    // A new result under the same key replaces any earlier one that no listener has consumed yet.
    setFragmentResult(
        requestKey = KEY_NAVIGATION,
        result = bundleOf(KEY_RESET_NAVIGATION to GoBack())
    )
}

internal fun Fragment.sendNavigation(
    navigate: NavDestination,
    animationType: TransitionAnimation = TransitionAnimation.RIGHT_TO_LEFT,
    shouldHideKeyboard: Boolean = true,
) {
    setFragmentResult(
        requestKey = KEY_NAVIGATION,
        result = bundleOf(KEY_NAVIGATION_PAIR to navigate.toPair(animationType), KEY_HIDE_KEYBOARD to shouldHideKeyboard)
    )
}

/** The same, with the destination named destination. */
@JvmName("sendNavigationTo")
internal fun Fragment.sendNavigation(
    destination: NavDestination,
    animationType: TransitionAnimation = TransitionAnimation.RIGHT_TO_LEFT,
) = sendNavigation(navigate = destination, animationType = animationType)

// Forwards navigation requests from child fragments to this fragment's parent
fun Fragment.passthroughChildrenNavigation() {
    childFragmentManager.setFragmentResultListener(
        KEY_NAVIGATION,
        this
    ) { _, result -> forwardNavigationResult(result) }
}

private fun Fragment.forwardNavigationResult(result: Bundle) {
    // This reposts the same bundle unchanged one level up, so each nesting level needs its own
    // relay to reach the top.
    parentFragmentManager.setFragmentResult(
        KEY_NAVIGATION,
        result
    )
}
