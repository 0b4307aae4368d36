/*
 * Supplies the two ViewPager2 pages of the library screen. Each page position is matched against a
 * LibraryTab id to build a new fragment, and FragmentStateAdapter keeps page state across the
 * given lifecycle.
 */
package com.norvolio.wannawell.ui.library

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class LibraryPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * Must agree with the LibraryTab ids, because createFragment throws for any position that
     * matches no tab.
     */
    override fun getItemCount() = 2

    override fun createFragment(position: Int): Fragment {
        return when (position) {
            LibraryTab.Articles.id -> LibraryFragment.newInstance()
            LibraryTab.Recipes.id -> RecipeListFragment.newInstance()
            else -> throw IllegalArgumentException("Invalid tab position")
        }
    }
}
