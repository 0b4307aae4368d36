/*
 * Extends TransitionController so that every navigation change also reports a fragment to the
 * onNavigation callback. Each override lets the superclass perform the move first and only then
 * calls the callback, so the listener sees the state after the change. Push-style calls report the
 * fragment they were given. Root switches and back moves report whatever getCurrentFragment
 * returns once the superclass has finished.
 */
package app.bottomsheet

import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.animation.TransitionAnimation
import app.listener.IndexListener
import app.listener.NavigatorConfiguration
import app.listener.TransitionController

class CustomNavigator(
    fragmentManager: FragmentManager,
    @IdRes containerId: Int,
    rootFragmentProvider: List<() -> Fragment>,
    indexListener: IndexListener? = null,
    navigatorConfiguration: NavigatorConfiguration = NavigatorConfiguration(),
    defaultAnimation: TransitionAnimation? = null,
    private val onNavigation: (Fragment) -> Unit = {}
) : TransitionController(
    fragmentManager = fragmentManager,
    containerId = containerId,
    rootFragmentProvider = rootFragmentProvider,
    indexListener = indexListener,
    navigatorConfiguration = navigatorConfiguration,
    defaultAnimation = defaultAnimation
) {
    override fun switchRoot(rootFragmentIndex: Int, historyBoundary: Boolean) {
        super.switchRoot(rootFragmentIndex, historyBoundary)
        // This is read after the super call, so it reflects the newly selected root rather than
        // the one being left.
        onNavigation(getCurrentFragment())
    }

    override fun push(fragment: Fragment, animationType: TransitionAnimation) {
        super.push(fragment, animationType)
        onNavigation(fragment)
    }

    override fun pushToGroup(
        fragment: Fragment,
        fragmentGroupName: String,
        animationType: TransitionAnimation?
    ) {
        super.pushToGroup(fragment, fragmentGroupName, animationType)
        onNavigation(fragment)
    }

    override fun goBack() {
        super.goBack()
        onNavigation(getCurrentFragment())
    }

    override fun popBackStack(levels: Int) {
        super.popBackStack(levels)
        onNavigation(getCurrentFragment())
    }
}
