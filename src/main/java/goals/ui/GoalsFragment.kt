/*
 * Shows the goals of a shared JourneyViewModel in a RecyclerView and sends each tap back to that
 * view model. onViewCreated attaches the GoalAdapter, then collects the view model's goals flow
 * and hands every emitted list to submitList, so rows are redrawn only from view model state. A
 * tap goes from the adapter callback to onGoalSelectionToggled and then to selectGoal, and the
 * change reaches the list only through the next flow emission.
 */
package goals.ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.BaseFragment
import app.binding.GoalsBinding as FragmentGoalsBinding
import app.common.viewBinding
import app.goals.ui.GoalAdapter
import com.norvolio.wannawell.R
import com.norvolio.wannawell.domain.model.goal.StatefulGoal
import com.norvolio.wannawell.ui.onboarding.journey.JourneyViewModel
import kotlinx.coroutines.launch

class GoalsFragment : BaseFragment(R.layout.fragment_goals) {

    private val binding by viewBinding(FragmentGoalsBinding::bind)

    /**
     * Scoped to the host activity, so every fragment of that activity that uses activityViewModels
     * gets this same instance and its selections.
     */
    private val viewModel: JourneyViewModel by activityViewModels()

    private val goalsAdapter = GoalAdapter { goal ->
        onGoalSelectionToggled(goal)

    }

    private fun onGoalSelectionToggled(goal: StatefulGoal) {
        viewModel.selectGoal(goal)

    }

    private fun observeGoals() {
        // Tied to the view lifecycle, and flowWithLifecycle pauses collection below STARTED, so
        // submitList never runs after the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getGoalsFlow()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { goals ->
                    goalsAdapter.submitList(goals)
                }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.goalsRecyclerView.adapter = goalsAdapter
        observeGoals()

    }

    companion object {
        fun newInstance(pageIndex: Int): GoalsFragment {
            val fragment = GoalsFragment()
            val args = Bundle()
            args.putInt("page_index", pageIndex)
            fragment.arguments = args
            return fragment
        }
    }

    override fun getAnalyticsScreenName(): String  = "Goal Page"
}
