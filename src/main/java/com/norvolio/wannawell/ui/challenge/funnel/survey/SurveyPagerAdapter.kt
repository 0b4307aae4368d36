/*
 * Feeds a ViewPager2 with survey pages whose types are set by setPages, creating a fragment for
 * each page as it is needed.
 */
package com.norvolio.wannawell.ui.challenge.funnel.survey

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SurveyPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private val pages = mutableListOf<SurveyPageType>()

    override fun createFragment(position: Int): Fragment {
        return when (pages[position]) {
            SurveyPageType.FastingCycleSelection -> FastingCycleSelectionFragment.newInstance()
            // A Question page receives its adapter position, which also counts any
            // FastingCycleSelection pages before it.
            SurveyPageType.Question -> AnswerFragment.newInstance(position)
        }
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    enum class SurveyPageType {
        Question,
        FastingCycleSelection
    }

    /**
     * Replaces the whole list and triggers a full refresh; the elements are copied, so later
     * changes to the caller's list do not reach the adapter.
     */
    fun setPages(pages: List<SurveyPageType>) {
        this.pages.clear()
        this.pages.addAll(pages)
        notifyDataSetChanged()
    }
}
