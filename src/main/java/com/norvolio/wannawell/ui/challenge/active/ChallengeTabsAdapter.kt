/*
 * Supplies the two pages of the active challenge pager. Each position is turned into a StartTab,
 * and that tab decides whether the about page or the active tasks list is built, so
 * StartTab.fromIndex is the single place that maps positions to pages.
 */
package com.norvolio.wannawell.ui.challenge.active

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

import app.challenge.tasks.ActiveTasksFragment

import com.norvolio.wannawell.ui.challenge.AboutFragment

internal class ChallengeTabsAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must stay within the positions fromIndex accepts; a count of 3 would make createFragment
     * throw at position 2.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        val startTab: StartTab = StartTab.fromIndex(pageIndex = position)
        return when (startTab) {
            StartTab.AboutTab -> AboutFragment.newInstance()
            StartTab.YourTasksTab -> ActiveTasksFragment.newInstance()
        }
    }
}
