/*
 * Supplies the fragments for a two-page pager of a challenge. Each position maps to a new fragment
 * by StartTab page index, and any position that matches no index falls back to the about page.
 */
package ui.valsario.about

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.norvolio.wannawell.ui.challenge.active.StartTab

/**
 * this is pager adapter for mini challenge
 */
class ValsaRioPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    override fun createFragment(position: Int): Fragment = when (position) {
        StartTab.AboutTab.pageIndex -> ValsaRioAboutFragment.newInstance()
        StartTab.YourTasksTab.pageIndex -> YourTaskMiniFragment.newInstance()
        else -> ValsaRioAboutFragment.newInstance()
    }

    /**
     * The count is fixed at 2, so only positions 0 and 1 are requested. The tasks page appears
     * only if its StartTab index is one of these.
     */
    override fun getItemCount(): Int = 2
}
