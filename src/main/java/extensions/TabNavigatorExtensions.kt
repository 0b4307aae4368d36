package extensions

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.animation.TransitionAnimation
import tabs.TabNavigator

/**
 * Hides the soft keyboard while the current screen still holds focus, then pushes the fragment.
 */
fun TabNavigator.pushHidingKeyboard(fragment: Fragment, transition: TransitionAnimation?, activity: Activity?) {
    activity?.currentFocus?.let { view ->
        val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
    }
    push(fragment, transition)
}
