/*
 * Supplies the two ViewPager2 pages of the active serial screen. Each position is mapped through
 * SerialTab.fromPosition, and the matching fragment is built fresh by its newInstance factory.
 */
package com.norvolio.wannawell.ui.serial.active

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvolio.wannawell.ui.challenge.AboutFragment

class ActivePagerAdapter(fragmentManager: FragmentManager, lifecycle: Lifecycle) :
    FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * The count must match the positions SerialTab.fromPosition maps to distinct tabs, here 0 and
     * 1.
     */
    override fun getItemCount(): Int = 2

    override fun createFragment(position: Int): Fragment {
        return when (SerialTab.fromPosition(position)) {
            SerialTab.About -> AboutFragment.newInstance()
            SerialTab.YourTasks -> ActiveSerialTasksFragment.newInstance()
            else -> throw IllegalArgumentException("Invalid position")
        }
    }
}
