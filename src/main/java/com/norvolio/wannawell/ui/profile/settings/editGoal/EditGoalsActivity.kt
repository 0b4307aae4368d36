/*
 * Shows goals in a two-column grid, sends each toggle to EditGoalsViewModel and lets the user
 * submit the selection. onCreate inflates the layout, wires listeners, asks the view model to
 * reload, then starts four collectors. Goals fill the adapter, a change flag enables the submit
 * button, selection events show warning snackbars, and a successful save shows a confirmation
 * whose dismissal closes the screen. Each collector uses flowWithLifecycle, so collection stops
 * below STARTED and restarts when the activity returns.
 */
package com.norvolio.wannawell.ui.profile.settings.editGoal

import app.goals.ui.GoalAdapter
import android.os.Bundle
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.R
import app.binding.EditGoalsBinding
import app.extensions.setHorizontalLinear
import app.extensions.showInformSnackbarDefaultPadding
import extensions.showInformSnackbarWithAction
import goal.StatefulGoal
import com.norvolio.wannawell.ui.profile.settings.editGoal.GoalSelectionStates as GoalSelectionState
import app.extensions.setGridLayout
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.base.BaseActivity

/**
 * Hilt generates Hilt_EditGoalsActivity as a subclass of BaseActivity, so this activity reaches
 * BaseActivity through that superclass.
 */
@AndroidEntryPoint(BaseActivity::class)
class EditGoalsActivity : Hilt_EditGoalsActivity() {

    private lateinit var binding: EditGoalsBinding

    private val goalsViewModel: EditGoalsViewModel by viewModels()
    /**
     * The adapter is built on first use in setUpViews, and every item click is passed straight to
     * the view model.
     */
    private val goalAdapter by lazy { GoalAdapter { onGoalSelectionToggled(it) } }

    private val pageName: String get() = screenName

    override val screenName: String
        get() = "Goal Update Page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // binding must be set before setContentView and before any collector reads binding.root.
        binding = EditGoalsBinding.inflate(layoutInflater)
        setContentView(binding.root)

        onNewPageVisible(pageName)

        // Views and the adapter are wired before the collectors start, because the collectors
        // write to them.
        setUpViews()
        requestGoalsReload()
        startCollecting()
    }

    private fun startCollecting() {
        collectGoals()
        collectSaveResult()
        collectSelectionState()
        collectHasChanges()
    }

    private fun collectSelectionState() {
        lifecycleScope.launch {
            // collectLatest cancels an unfinished handler when a newer event arrives.
            goalsViewModel.eventFlow.flowWithLifecycle(lifecycle).collectLatest { state ->
                when (state) {
                    GoalSelectionState.NoGoalsSelected -> showInformSnackbarDefaultPadding(this@EditGoalsActivity, getString(R.string.goals_cannot_be_empty), view = binding.root)
                    GoalSelectionState.SelectionLimitExceeded -> showSelectionLimitExceeded()
                }
            }
        }
    }

    private fun collectSaveResult() {
        lifecycleScope.launch {
            goalsViewModel.readableEvents.flowWithLifecycle(lifecycle).collectLatest { state ->
                if (state is ViewState.Success) {
                    val updatedGoals = state.value as List<*>
                    showInformSnackbarWithAction(
                        this@EditGoalsActivity,
                        getString(R.string.goals_successfully_changed),
                        dismissAction = { finishEditing() },
                        view = binding.root
                    )
                }
            }
        }
    }

    private fun collectGoals() {
        lifecycleScope.launch {
            goalsViewModel.goalsStateFlow.flowWithLifecycle(lifecycle).collectLatest { goals ->
                goalAdapter.submitList(goals)
            }
        }
    }

    private fun collectHasChanges() {
        lifecycleScope.launch {
            goalsViewModel.hasChangesFlow.flowWithLifecycle(lifecycle).collectLatest { hasChanges ->
                binding.nextGoalsButton.isEnabled = hasChanges
            }
        }
    }

    private fun finishEditing() {
        // Going through the dispatcher lets registered back callbacks run, the same path as the
        // toolbar back button.
        onBackPressedDispatcher.onBackPressed()
    }

    private fun setUpViews() {
        binding.toolbar.setOnBackClickedListener { onBackPressedDispatcher.onBackPressed() }
        binding.nextGoalsButton.setOnClickListener { goalsViewModel.submitGoals() }
        binding.rvGoals.setGridLayout(2)
        binding.rvGoals.adapter = goalAdapter
    }

    private fun onGoalSelectionToggled(goal: StatefulGoal) {
        goalsViewModel.updateGoal(goal)
    }

    private fun requestGoalsReload() {
        goalsViewModel.reloadGoals()
    }

    private fun showSelectionLimitExceeded() {
        showInformSnackbarDefaultPadding(this, getString(R.string.goals_bigger_than_3), view = binding.root)
    }

    companion object
}
