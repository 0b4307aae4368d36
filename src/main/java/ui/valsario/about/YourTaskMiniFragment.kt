/*
 * Shows a compact challenge summary from the detail view model: the challenge title, its goals
 * joined with commas, and a vertical list of compact task cards. UI state is collected only while
 * the view lifecycle is active, and only success states reach UiStateCollector. That collector
 * rewrites the header and replaces the card list on each emission. Tapping a card logs an
 * analytics group event and opens a task detail sheet. Completion and glass buttons forward
 * straight to the view model, and the sheet's own callbacks reach the same view model.
 */
package ui.valsario.about

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.toSegmentGroup
import analytics.toSegmentTrack
import app.challenge.ui.spacing
import app.common.viewBinding
import app.extensions.isNotEmptyCollection
import app.extensions.joinWithComma
import app.extensions.setVerticalLinear
import app.flow.filterSuccess
import app.valsario.detail.ValsaRioDetail
import app.mood.model.TimePeriod
import com.norvolio.wannawell.R
import app.binding.ChallengeTasksBinding as FragmentYourTaskMiniBinding
import app.challenge.model.DirectiveTask
import app.challenge.model.WaterTrackerTask
import com.norvolio.wannawell.ui.components.task.TaskAdapter
import app.taskcard.TaskUiModel
import com.norvolio.wannawell.ui.components.task.createTaskCard
import com.norvolio.wannawell.ui.components.task.taskCardFactory
import com.norvolio.wannawell.ui.valsario.detail.ValsaRioDetailViewModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch
import task.completion.taskDetailFactory
import app.bottomsheet.trackEvent

class YourTaskMiniFragment : BaseTaskFragment(R.layout.fragment_your_task_mini) {

    companion object {
        fun newInstance() = YourTaskMiniFragment().apply {
            arguments = Bundle()
        }
    }

    /**
     * Scoped to the hosting activity, so calls made here act on the same instance that other
     * fragments of that activity observe.
     */
    private val viewModel: ValsaRioDetailViewModel by activityViewModels()
    private val binding: FragmentYourTaskMiniBinding by viewBinding(FragmentYourTaskMiniBinding::bind)

    /**
     * Callbacks from the detail sheet. A directive completed there goes straight to
     * onTaskCompleted with no trackEvent call, while onDirectiveTaskCompleted logs one first.
     */
    private val taskDetailFactory = taskDetailFactory {
        setOnDirectiveClick { completedEntry ->
            viewModel.onTaskCompleted(completedEntry.id)
        }

        setOnWaterTrackerChange { entry, progress ->
            viewModel.recordWaterIntake(entry.id, progress)
        }
    }

    /**
     * extended = false selects the compact card form. Each card type routes its gestures to the
     * private handlers at the end of this class.
     */
    private val taskCardFactory = taskCardFactory(extended = false) {
        directive {
            setOnClick { onDirectiveTaskClicked(it) }
            setOnComplete { onDirectiveTaskCompleted(it) }
        }
        waterTracker {
            setOnClick { onWaterTrackClicked(it) }
            setOnIncreaseGlassClick { onIncreaseGlassClick(it) }
            setOnDecreaseGlassClick { onDecreaseGlassClick(it) }
        }
    }

    // Declared after the card factory, which it uses on creation
    private val taskAdapter: TaskAdapter by createTaskCard(taskCardFactory)

    override fun getAnalyticsScreenName(): String = "Your Task Mini Page"


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerView()
        startObserving()
    }

    private fun setupRecyclerView() {
        binding.rvActiveProgramTasks.run {
            setVerticalLinear()
            adapter = taskAdapter
            spacing {
                setBottomSpacing(resources.getDimension(R.dimen.spacing04).toInt())
            }
        }
    }

    private fun startObserving() {
        observeUiState()
    }

    private fun observeUiState() {
        // Launched in the view lifecycle's scope so collection stops when the view is destroyed,
        // since binding is only valid while the view exists.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterSuccess()
                .collect(UiStateCollector())
        }
    }

    private inner class UiStateCollector : FlowCollector<ValsaRioDetail> {
        override suspend fun emit(value: ValsaRioDetail) {
            with(binding) {
                // Update mini challenge info
                challengeTitle.text = value.valsaRio.name

                val goals = value.valsaRio.goals
                // Null goals become an empty list, so the text is set to an empty join, and the
                // next line hides the view.
                challengeGoals.text = (goals?.map { it.name } ?: emptyList()).joinWithComma()
                // Hidden both when goals is null and when it is an empty list.
                challengeGoals.isVisible = goals.isNotEmptyCollection()
            }

            // Update tasks
            val taskCards = value.tasks.map { TaskUiModel(it, TimePeriod.Present) }
            // Every emission wraps each task with TimePeriod.Present and submits the full list,
            // replacing the previous cards.
            taskAdapter.submitList(taskCards)
        }
    }

    private fun onDirectiveTaskClicked(task: DirectiveTask) {
        trackEvent(toSegmentGroup(task, "Detail Page"))
        // Shown through the parent fragment manager with no tag.
        taskDetailFactory.createTaskDetail(task, "Detail Page").show(parentFragmentManager, null)
    }

    private fun onDirectiveTaskCompleted(task: DirectiveTask) {
        trackEvent(toSegmentTrack(task, "Detail Page"))
        // Only the task id is passed here, while the glass handlers below pass the whole task.
        viewModel.onTaskCompleted(task.id)
    }

    private fun onWaterTrackClicked(task: WaterTrackerTask) {
        trackEvent(toSegmentGroup(task, "Detail Page"))
        taskDetailFactory.createTaskDetail(task, "Detail Page").show(parentFragmentManager, null)
    }

    private fun onIncreaseGlassClick(task: WaterTrackerTask) {
        // Glass changes record no analytics event, unlike the tap and complete handlers.
        viewModel.onWaterTrackerIncremented(task)
    }

    private fun onDecreaseGlassClick(task: WaterTrackerTask) {
        viewModel.onWaterTrackerDecremented(task)
    }
}
