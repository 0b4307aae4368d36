package tabs

import android.os.Bundle
import androidx.fragment.app.Fragment
import app.animation.TransitionAnimation

/**
 * A host of tabs, each with its own back stack of screens.
 */
interface TabNavigator {
    fun restoreState(savedInstanceState: Bundle?)
    fun showTab(index: Int)
    fun switchTab(index: Int, resetToRoot: Boolean)
    fun push(fragment: Fragment, transition: TransitionAnimation?, group: String? = null)
    fun canGoBack(): Boolean
    fun goBack()
    fun currentFragment(): Fragment?
}
