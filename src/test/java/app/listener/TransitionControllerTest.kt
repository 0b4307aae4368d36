/*
 * Drives a TransitionController over a real FragmentActivity with one container view and three tab
 * roots, root0 to root2, built on demand as NamedFragments. Each test makes a fresh controller and
 * calls restoreState(null), after which the initial tab's root is on top. Tab switches are
 * recorded through the IndexListener, and every fragment the controller reports is appended to
 * reported. The tests cover per-tab back stacks, resetting a tab, grouped screens, returning to
 * the initial tab, and the detach retention policy.
 */
package app.listener

import android.app.Application
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.animation.TransitionAnimation
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retention.ScreenRetentionPolicy

class NamedFragment : Fragment() {
    /**
     * requireArguments throws when no bundle was set. orEmpty turns a missing name into an empty
     * string.
     */
    val name: String get() = requireArguments().getString("name").orEmpty()

    companion object {
        // The name goes into the arguments bundle, which the fragment framework keeps when it
        // recreates a fragment.
        fun named(name: String) = NamedFragment().apply { arguments = Bundle().apply { putString("name", name) } }
    }
}

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TransitionControllerTest {
    private lateinit var activity: FragmentActivity
    /**
     * generateViewId returns an id that does not clash with resource ids.
     */
    private val containerId = View.generateViewId()
    private val reported = mutableListOf<Fragment?>()
    private val selectedTabs = mutableListOf<Int>()
    /**
     * Providers rather than fragments, so each call builds a new root instance.
     */
    private val tabRoots = List(3) { index -> { NamedFragment.named("root$index") as Fragment } }

    @Before
    fun setUp() {
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container must be in the activity's views so the FragmentManager can place fragments
        // in containerId.
        activity.setContentView(FrameLayout(activity).apply { id = containerId })
    }

    private fun controller(
        initialTab: Int = 0,
        alwaysExitFromInitial: Boolean = false,
        policy: ScreenRetentionPolicy = ScreenRetentionPolicy.HIDE,
    ) = TransitionController(
        fragmentManager = activity.supportFragmentManager,
        containerViewId = containerId,
        fragmentProviders = tabRoots,
        backStackManager = object : IndexListener {
            override fun onIndexChanged(index: Int) {
                selectedTabs += index
            }
        },
        tabConfig = NavigatorConfiguration(initialTab, alwaysExitFromInitial, policy),
        fragmentListener = { reported += it },
    ).also { it.restoreState(null) }

    /**
     * The cast fails if the top fragment is not a NamedFragment, but every fragment in these tests
     * is one.
     */
    private fun TransitionController.topName() = (currentFragment() as NamedFragment).name

    @Test
    fun startsOnTheInitialTabAndReportsItsRoot() {
        val navigator = controller(initialTab = 1)

        assertEquals("root1", navigator.topName())
        assertSame(navigator.currentFragment(), reported.last())
        assertFalse(navigator.canGoBack())
    }

    @Test
    fun eachTabKeepsItsOwnBackStack() {
        val navigator = controller()
        val detail = NamedFragment.named("detail")
        navigator.push(detail, TransitionAnimation.RIGHT_TO_LEFT)
        assertEquals("detail", navigator.topName())
        assertTrue(navigator.canGoBack())

        navigator.showTab(2)
        assertEquals("root2", navigator.topName())
        assertTrue(detail.isHidden)
        assertFalse(navigator.canGoBack())
        // Only the switch to tab 2 is recorded, so setting up the initial tab did not call
        // onIndexChanged.
        assertEquals(listOf(2), selectedTabs)

        navigator.showTab(0)
        assertEquals("detail", navigator.topName())
        assertFalse(detail.isHidden)

        navigator.goBack()
        assertEquals("root0", navigator.topName())
        assertFalse(navigator.canGoBack())
        // After goBack the pushed fragment is removed from the FragmentManager, not just hidden.
        assertEquals(null, activity.supportFragmentManager.fragments.find { it === detail })
        assertSame(navigator.currentFragment(), reported.last())
    }

    @Test
    fun switchingWithResetCutsTheTabBackToItsRoot() {
        val navigator = controller()
        navigator.push(NamedFragment.named("a"), null)
        navigator.push(NamedFragment.named("b"), TransitionAnimation.FADE_IN_OUT)
        navigator.showTab(1)

        // Passing true resets tab 0 on the switch, so a and b are dropped and its root is on top.
        navigator.switchTab(0, true)

        assertEquals("root0", navigator.topName())
        assertFalse(navigator.canGoBack())
    }

    @Test
    fun groupedScreensLeaveTogether() {
        val navigator = controller()
        navigator.push(NamedFragment.named("single"), TransitionAnimation.RIGHT_TO_LEFT)
        navigator.pushToGroup(NamedFragment.named("step1"), "flow", TransitionAnimation.BOTTOM_TO_TOP)
        navigator.pushToGroup(NamedFragment.named("step2"), "flow", TransitionAnimation.BOTTOM_TO_TOP)

        // One goBack removes both step1 and step2 because they share the group flow, leaving the
        // single push on top.
        navigator.goBack()
        assertEquals("single", navigator.topName())

        // Five is more than the two entries above the root, and popping stops at the root.
        navigator.popBackStack(5)
        assertEquals("root0", navigator.topName())
    }

    @Test
    fun backFromAnotherTabRootReturnsToTheInitialTabWhenConfigured() {
        val navigator = controller(alwaysExitFromInitial = true)
        navigator.showTab(2)

        // With alwaysExitFromInitial set, back is possible from another tab's root and leads to
        // the initial tab's root.
        assertTrue(navigator.canGoBack())
        navigator.goBack()

        assertEquals("root0", navigator.topName())
        assertFalse(navigator.canGoBack())
    }

    @Test
    fun detachPolicyTearsDownTheViewOfTheScreenLeftBehind() {
        val navigator = controller(policy = ScreenRetentionPolicy.DETACH)
        val root = navigator.currentFragment()!!
        navigator.push(NamedFragment.named("detail"), TransitionAnimation.LEFT_TO_RIGHT)

        // Under DETACH the screen left behind is detached rather than hidden. goBack reattaches
        // the same instance.
        assertTrue(root.isDetached)
        navigator.goBack()
        assertFalse(root.isDetached)
        assertSame(root, navigator.currentFragment())
    }
}
