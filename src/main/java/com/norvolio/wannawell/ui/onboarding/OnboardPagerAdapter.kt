/*
 * Feeds onboarding pages to a ViewPager2 that appears endless by wrapping each position back onto
 * the real pages.
 */
package com.norvolio.wannawell.ui.onboarding

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter

class OnboardPagerAdapter(
    private val pageCount: Int,
    activity: FragmentActivity
) : FragmentStateAdapter(activity) {

    // Endless paging: pages repeat modulo pageCount
    override fun getItemCount(): Int = Int.MAX_VALUE

    /**
     * With pageCount 3, position 7 shows page 1, and pageCount must be above zero.
     */
    override fun createFragment(position: Int): Fragment =
        OnboardFragment.newInstance(position % pageCount)
}
