/*
 * Supplies the two pages of a ViewPager2 by mapping each position through ProgramTab.fromIndex, so
 * page 0 builds an AboutFragment and page 1 the tasks fragment.
 */
package com.norvolio.wannawell.ui.program.active

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import app.bottomsheet.BaseFragment
import com.norvolio.wannawell.ui.challenge.AboutFragment

class ProgramPagerAdapter(
   fragmentManager: FragmentManager,
   lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

   /**
    * This count must match ProgramTab.fromIndex, which maps only indices 0 and 1 to distinct tabs.
    */
   override fun getItemCount(): Int = 2

   override fun createFragment(position: Int): Fragment {
      val programTab = ProgramTab.fromIndex(position)

      val fragment: BaseFragment = when (programTab) {
         ProgramTab.AboutTab -> AboutFragment.newInstance()
         ProgramTab.YourTasksTab -> ActiveProgramTasksFragment.newInstance()
      }
      return fragment
   }
}
