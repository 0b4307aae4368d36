/*
 * Keeps one stack of Entry tags per tab and resolves them to fragments through the FragmentManager
 * by tag. Every operation starts lazily through restoreState if needed, builds one transaction,
 * commits it with commitNow, and then reports the new top screen. The stacks are the only record
 * of order; the fragment manager just holds the fragments under those tags.
 */
package app.listener

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import app.animation.TransitionAnimation
import retention.ScreenRetentionPolicy
import tabs.TabNavigator

/**
 * Hosts one root screen per tab in a container, each tab with its own back stack. Only the top
 * screen of the current tab is visible; the others are hidden or detached as the retention
 * policy says. Every change is reported to fragmentListener with the screen now on top.
 */
open class TransitionController(
    private val fragmentManager: FragmentManager,
    @IdRes private val containerId: Int,
    private val rootFragmentProvider: List<() -> Fragment>,
    private val indexListener: IndexListener? = null,
    private val navigatorConfiguration: NavigatorConfiguration = NavigatorConfiguration(),
    private val defaultAnimation: TransitionAnimation? = null,
    private val fragmentListener: (Fragment?) -> Unit = {},
) : TabNavigator {

    // Passes null for the default animation, so pushes through an instance built this way animate
    // only when they are given a transition.
    constructor(
        fragmentManager: FragmentManager,
        @IdRes containerViewId: Int,
        fragmentProviders: List<() -> Fragment>,
        backStackManager: IndexListener?,
        tabConfig: NavigatorConfiguration,
        fragmentListener: (Fragment?) -> Unit,
    ) : this(fragmentManager, containerViewId, fragmentProviders, backStackManager, tabConfig, null, fragmentListener)

    // tag is the FragmentManager tag of the screen. group lets goBack pop related screens
    // together, and animation supplies the pop animations.
    private class Entry(val tag: String, val group: String?, val animation: TransitionAnimation?)

    // stacks[i] belongs to rootFragmentProvider[i]; once a tab is opened, index 0 of its stack is
    // the root entry.
    private val stacks = List(rootFragmentProvider.size) { ArrayList<Entry>() }
    private var currentTab = navigatorConfiguration.initialTabIndex
    // The counter is shared by every tab, so tags such as tab0_3 and tab1_4 never repeat within
    // one controller.
    private var nextId = 0
    // Stays false until restoreState runs. Pushes and tab switches start it lazily, while
    // canGoBack and currentFragment report nothing before that.
    private var started = false

    /**
     * Screens the fragment manager restored from an earlier instance are dropped, since the tab
     * stacks are not kept; the initial tab then starts afresh.
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        // Any fragment whose container id matches is treated as left over, since the stacks that
        // named it are gone.
        val stale = fragmentManager.fragments.filter { it.id == containerId }
        if (stale.isNotEmpty()) {
            // Committed immediately so the removals finish before the fresh root is added.
            fragmentManager.beginTransaction().apply { stale.forEach { remove(it) } }.commitNow()
        }
        // Clears every stack, so every tab, including ones used earlier, re-creates its root on
        // next use.
        stacks.forEach { it.clear() }
        started = true
        currentTab = navigatorConfiguration.initialTabIndex
        fragmentManager.beginTransaction().also { addRoot(it, currentTab) }.commitNow()
        notifyNavigation()
    }

    // Never resets the tab's history.
    override fun showTab(index: Int) = switchRoot(index, false)

    override fun switchTab(index: Int, resetToRoot: Boolean) = switchRoot(index, resetToRoot)

    /**
     * Shows the top screen of the tab at rootFragmentIndex, creating its root on first use. With
     * historyBoundary the tab is first cut back to its root screen.
     */
    open fun switchRoot(rootFragmentIndex: Int, historyBoundary: Boolean) {
        // An index outside the tabs is ignored silently, with no commit and no notification.
        if (rootFragmentIndex !in stacks.indices) return
        if (!started) restoreState(null)
        val transaction = fragmentManager.beginTransaction()
        if (rootFragmentIndex != currentTab) {
            // The old tab's top leaves only on a real tab change; a same-tab call keeps it in
            // place.
            topFragment(currentTab)?.let { leave(transaction, it) }
        }
        val stack = stacks[rootFragmentIndex]
        if (historyBoundary) {
            // Removes entries down to the root; for example, a stack of four loses three. A tag
            // the manager no longer knows is dropped from the stack without a remove.
            while (stack.size > 1) {
                fragmentManager.findFragmentByTag(stack.removeAt(stack.lastIndex).tag)?.let { transaction.remove(it) }
            }
        }
        // An empty stack means the tab was never opened, or was cleared by restoreState.
        if (stack.isEmpty()) {
            addRoot(transaction, rootFragmentIndex)
        } else {
            topFragment(rootFragmentIndex)?.let { enter(transaction, it) }
        }
        // Computed before currentTab is overwritten; the index listener fires only on an actual
        // change, after the commit.
        val changed = rootFragmentIndex != currentTab
        currentTab = rootFragmentIndex
        transaction.commitNow()
        if (changed) indexListener?.onIndexChanged(rootFragmentIndex)
        notifyNavigation()
    }

    open fun push(fragment: Fragment, animationType: TransitionAnimation) {
        pushEntry(fragment, null, animationType)
    }

    /**
     * Screens pushed under one group name leave together: goBack pops the whole group.
     */
    open fun pushToGroup(fragment: Fragment, fragmentGroupName: String, animationType: TransitionAnimation?) {
        pushEntry(fragment, fragmentGroupName, animationType)
    }

    // A group wins over a transition. With neither, the screen gets its own group named from
    // nextId, so it later pops alone.
    override fun push(fragment: Fragment, transition: TransitionAnimation?, group: String?) {
        when {
            group != null -> pushToGroup(fragment, group, transition)
            transition != null -> push(fragment, transition)
            else -> pushToGroup(fragment, "group_${nextId}", null)
        }
    }

    fun navigateTo(fragment: Fragment, transitionAnimation: TransitionAnimation?) {
        push(fragment, transitionAnimation)
    }

    private fun pushEntry(fragment: Fragment, group: String?, animation: TransitionAnimation?) {
        if (!started) restoreState(null)
        // A push without an animation falls back to defaultAnimation, which may also be null.
        val entry = Entry("tab${currentTab}_${nextId++}", group, animation ?: defaultAnimation)
        val transaction = fragmentManager.beginTransaction()
        // Custom animations apply to the operations added after them in the transaction, so they
        // must be set before the leave and the add.
        entry.animation?.let { transaction.setCustomAnimations(it.enter, it.exit) }
        topFragment(currentTab)?.let { leave(transaction, it) }
        transaction.add(containerId, fragment, entry.tag)
        // The entry is recorded before the commit, so a notification triggered by the commit sees
        // the new top.
        stacks[currentTab].add(entry)
        transaction.commitNow()
        notifyNavigation()
    }

    override fun canGoBack(): Boolean {
        if (!started) return false
        // Example: with alwaysExitFromInitial, a tab of index 2 at its root, and an initial tab of
        // 0, this returns true and goBack switches to tab 0.
        return stacks[currentTab].size > 1 ||
            (navigatorConfiguration.alwaysExitFromInitial && currentTab != navigatorConfiguration.initialTabIndex)
    }

    override fun goBack() {
        val stack = stacks[currentTab]
        if (stack.size > 1) {
            // Counts trailing entries that share the top's group, never reaching the root. For
            // example, [root, a(g1), b(g2), c(g2)] pops two entries and leaves [root, a].
            val group = stack.last().group
            var levels = 1
            while (group != null && levels < stack.size - 1 && stack[stack.size - 1 - levels].group == group) levels++
            pop(levels)
        } else if (canGoBack()) {
            // switchRoot notifies by itself, hence the early return to avoid a second report.
            switchRoot(navigatorConfiguration.initialTabIndex, false)
            return
        }
        // Also reached when nothing could be popped, so the listener may get the unchanged top
        // again.
        notifyNavigation()
    }

    open fun popBackStack(levels: Int) {
        pop(levels)
        notifyNavigation()
    }

    private fun pop(levels: Int) {
        val stack = stacks[currentTab]
        // Clamped to keep the root; for example, levels 5 on a stack of 3 pops 2, and a levels
        // value of 0 or less does nothing.
        val count = minOf(levels, stack.size - 1)
        if (count <= 0) return
        val transaction = fragmentManager.beginTransaction()
        // The popped top entry's animation is used for the whole multi-level pop.
        stack.last().animation?.let { transaction.setCustomAnimations(it.popEnter, it.popExit) }
        repeat(count) {
            fragmentManager.findFragmentByTag(stack.removeAt(stack.lastIndex).tag)?.let { transaction.remove(it) }
        }
        topFragment(currentTab)?.let { enter(transaction, it) }
        transaction.commitNow()
    }

    override fun currentFragment(): Fragment? = if (started) topFragment(currentTab) else null

    // Throws before the controller has started, or when the top tag is no longer in the manager.
    fun getCurrentFragment(): Fragment =
        currentFragment() ?: throw IllegalStateException("No fragment is shown yet")

    // Returns null for an empty stack or a tag the manager cannot find.
    private fun topFragment(tab: Int): Fragment? =
        stacks[tab].lastOrNull()?.let { fragmentManager.findFragmentByTag(it.tag) }

    private fun addRoot(transaction: FragmentTransaction, tab: Int) {
        // Roots carry no group or animation, and the provider is invoked each time, so every new
        // root is a fresh fragment.
        val entry = Entry("tab${tab}_root_${nextId++}", null, null)
        stacks[tab].add(entry)
        transaction.add(containerId, rootFragmentProvider[tab](), entry.tag)
    }

    // HIDE keeps the view alive but invisible, while DETACH destroys the view and keeps the
    // fragment instance.
    private fun leave(transaction: FragmentTransaction, fragment: Fragment) {
        when (navigatorConfiguration.retentionPolicy) {
            ScreenRetentionPolicy.HIDE -> transaction.hide(fragment)
            ScreenRetentionPolicy.DETACH -> transaction.detach(fragment)
        }
    }

    private fun enter(transaction: FragmentTransaction, fragment: Fragment) {
        when (navigatorConfiguration.retentionPolicy) {
            ScreenRetentionPolicy.HIDE -> transaction.show(fragment)
            ScreenRetentionPolicy.DETACH -> transaction.attach(fragment)
        }
    }

    private fun notifyNavigation() {
        // Reports null until the controller has started.
        fragmentListener(currentFragment())
    }
}
