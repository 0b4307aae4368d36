/*
 * Supplies the leaderboard pages to ViewPager2: two when allTabs is true, otherwise one. Each page
 * is a LeaderBoardFragment for the tab that LeaderBoardTab.fromPosition maps its position to, so a
 * one-page pager only ever creates the General page.
 */
package com.norvolio.wannawell.ui.profile.leaderboard

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

internal class LeaderBoardPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
    private val allTabs: Boolean
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun getItemCount(): Int {
        return if (allTabs) {
            2
        } else {
            LeaderBoardTab.getSingleTabCount()
        }
    }

    override fun createFragment(position: Int): Fragment {
        val startPageTab = LeaderBoardTab.fromPosition(position)
        return LeaderBoardFragment.newInstance(startPageTab)
    }
}
