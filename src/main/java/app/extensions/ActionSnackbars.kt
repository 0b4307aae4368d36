package app.extensions

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

/** A snackbar that stays until its OK action is tapped; the tap runs [onActionClick]. */
fun Fragment.showActionSnackbar(message: String, layout: View, onActionClick: () -> Unit) {
    Snackbar.make(layout, message, Snackbar.LENGTH_INDEFINITE)
        .setAction(android.R.string.ok) { onActionClick() }
        .show()
}

/** Hides the keyboard of the given screen. */
fun hideKeyboardForFragment(fragment: Fragment) = fragment.hideKeyboardForFragment()
