/*
 * Supplies one page fragment per journey step type to a ViewPager2. The list starts empty, and
 * setTypes replaces it and rebuilds the pages.
 */
package com.norvolio.wannawell.ui.onboarding.journey

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import goals.ui.GoalsFragment
import app.quiz.QuizFragment

class JourneyPagerAdapter(
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle,
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    private var types = emptyList<JourneyStep.StepType>()

    fun setTypes(types: List<JourneyStep.StepType>) {
        this.types = types
        // This makes the pager re-query the item count and recreate its pages, so the new list
        // shows.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = types.size

    override fun createFragment(position: Int): Fragment {
        // Each fragment receives its position, so the types Name, Quiz and Goals give the
        // QuizFragment index 1.
        return when(types[position]) {
            JourneyStep.StepType.Name -> {
                NameFragment.newInstance(position)
            }
            JourneyStep.StepType.Quiz -> {
                QuizFragment.newInstance(position)
            }
            JourneyStep.StepType.Goals -> {
                GoalsFragment.newInstance(position)
            }
        }
    }
}
