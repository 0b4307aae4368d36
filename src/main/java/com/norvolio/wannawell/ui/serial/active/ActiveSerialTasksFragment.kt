/*
 * Shows an active serial challenge's tasks for one selected day, as a horizontal day strip above a
 * vertical list of task cards, both fed by the activity-scoped ActiveSerialViewModel.
 * onViewCreated sets up both recyclers and then starts two collectors that run only while the view
 * is at least started. Tapping a card opens a detail sheet, while completions and water-glass
 * changes go straight to the view model, whose next emission refreshes the lists. The day adapter
 * is built on the first day-list emission because its style needs the selected index.
 */
package com.norvolio.wannawell.ui.serial.active

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.challenge.ui.spacing
import app.common.viewBinding
import app.extensions.joinWithComma
import app.extensions.removeItemAnimator
import app.extensions.setHorizontalLinear
import app.extensions.setVerticalLinear
import app.home.ui.createChallengeStyle
import analytics.AnalyticsEvent
import analytics.localizedDeviceName
import analytics.toSegmentGroup
import analytics.toSegmentTrack
import com.norvolio.wannawell.R
import app.binding.ChallengeTasksBinding2 as FragmentYourTasksSerialBinding
import com.norvolio.wannawell.domain.model.challenge.serial.ActiveSerialDetail
import app.challenge.model.DirectiveTask
import com.norvolio.wannawell.domain.model.challenge.task.Task
import app.challenge.model.WaterTrackerTask
import calendar.day.DayAdapter
import calendar.day.DayAdapterArgs
import calendar.day.DayUIModel
import app.taskcard.TaskUiModel
import com.norvolio.wannawell.ui.components.task.createTaskCard
import com.norvolio.wannawell.ui.components.task.taskCardFactory
import kotlinx.coroutines.launch
import task.completion.taskDetailFactory
import ui.shared.state.filterSuccess
import ui.valsario.about.BaseTaskFragment
import app.bottomsheet.trackEvent

class ActiveSerialTasksFragment : BaseTaskFragment(R.layout.fragment_your_tasks_serial) {

    companion object {
        fun createInstance(): ActiveSerialTasksFragment = ActiveSerialTasksFragment()
    }

    private val binding by viewBinding(FragmentYourTasksSerialBinding::bind)
    /**
     * Scoped to the activity, so other fragments in the same activity share this instance and its
     * selected day outlives this fragment's view.
     */
    private val viewModel: ActiveSerialViewModel by activityViewModels()

    private lateinit var dayAdapter: DayAdapter

    /**
     * Card callbacks branch by task type: a tap on either type opens the detail sheet, while
     * completing a directive or changing a glass count updates the view model without opening
     * anything.
     */
    private val taskCardAdapter =
        taskCardFactory(extended = false) {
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

    /**
     * Callbacks from the detail sheet work by task id, while the card callbacks pass the whole
     * task object.
     */
    private val taskDetailAdapter =
        taskDetailFactory {
            setOnDirectiveClick { task -> viewModel.completeTaskById(task.id) }
            setOnWaterTrackerChange { task, newCount ->
                viewModel.updateTaskValue(task.id, newCount)
            }
        }

    private val serialTaskAdapter by createTaskCard(taskCardAdapter)

    val screenId: String get() = "Active Serial Tasks Page"

    override fun screenName(): String = screenId

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindModel()
    }

    private fun bindModel() {
        // flowWithLifecycle stops collecting when the view drops below STARTED and restarts on
        // return, so no views are touched while the fragment is hidden.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dayListFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { (days, selectedDayIndex) ->
                    showDayIndex(selectedDayIndex)
                    // Must follow showDayIndex: on the first emission that call creates
                    // dayAdapter, and reading the lateinit field earlier would throw.
                    dayAdapter.submitList(days)
                }
        }
        viewLifecycleOwner.lifecycleScope.launch {
            // Only values that pass filterSuccess reach the views, so other states leave the last
            // shown content in place.
            viewModel.detailStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterSuccess()
                .collect { challengeProgress ->
                    binding.challengeTitle.text = challengeProgress.program.name
                    binding.challengeGoals.text = challengeProgress.program.goalNames().joinWithComma()
                    // The goals line is hidden when the program has no goals, instead of showing
                    // an empty joined string.
                    binding.challengeGoals.isVisible = challengeProgress.program.goals.isNotEmpty()
                    // serialStatus is read when each detail arrives, so a status change on its own
                    // does not refresh cards already shown.
                    serialTaskAdapter.submitList(challengeProgress.tasks.map { TaskUiModel(it, viewModel.serialStatus) })
                    bindCommunity(challengeProgress)
                }
        }
    }

    private fun onDayClicked(day: DayUIModel) {
        viewModel.selectDay(day)
    }

    private fun onDecreaseGlassClick(task: WaterTrackerTask) {
        viewModel.onWaterTaskRemoved(task)
    }

    private fun onIncreaseGlassClick(task: WaterTrackerTask) {
        viewModel.onWaterTaskAdded(task)
    }

    private fun setupViews() {
        setupDayRecycler()
        setupTaskList()
    }

    private fun setupTaskList() {
        binding.rvActiveSerialTasks.run {
            setVerticalLinear()
            adapter = serialTaskAdapter
            removeItemAnimator()
            spacing {
                topSpacing = resources.getDimension(R.dimen.spacing04).toInt()
            }
        }
    }

    private fun setupDayRecycler() {
        binding.rvActiveSerialInspectTasksDay.run {
            setHorizontalLinear()
            removeItemAnimator()
        }
    }

    /**
     * The adapter check covers a recreated view, where the field still holds the old adapter but
     * the new RecyclerView has none attached.
     */
    private fun showDayIndex(index: Int) {
        // The day list is created on the first emission for each view, styled by the selected day index.
        if (!::dayAdapter.isInitialized || binding.rvActiveSerialInspectTasksDay.adapter == null) {
            setupDayList(index)
        }
    }

    private fun setupDayList(index: Int) {
        val dayAdapterArgs = DayAdapterArgs(onDayClicked = ::onDayClicked)
        // The style is fixed when the adapter is created, so later changes to the selected index
        // do not restyle an adapter that is already attached.
        val dayCardStyle = createChallengeStyle(index, requireContext())
        dayAdapter =
            DayAdapter(dayAdapterArgs, dayCardStyle)
        binding.rvActiveSerialInspectTasksDay.adapter = dayAdapter
    }

    private fun openTaskDetail(task: Task) {
        trackEvent(task.toSegmentGroup("Detail Page"))
        // isSelectedToday is passed so the sheet knows whether the chosen day is today, and the
        // sheet is shown through the parent fragment manager.
        taskDetailAdapter
            .show(task, "Detail Page", viewModel.isSelectedToday())
            .show(parentFragmentManager, null)
    }

    private fun onWaterTrackClicked(task: WaterTrackerTask) {
        openTaskDetail(task)
    }

    private fun onDirectiveTaskClicked(task: DirectiveTask) {
        openTaskDetail(task)
    }

    private fun onDirectiveTaskCompleted(task: DirectiveTask) {
        // The analytics event is sent before the completion request is handed to the view model.
        trackEvent(task.toSegmentTrack("Detail Page"))
        viewModel.completeTask(task)
    }

    private fun bindCommunity(state: ActiveSerialDetail) {
        // Visibility follows community presence, and the listener is only attached when a
        // community exists.
        binding.askYourCoachButton.isVisible = state.community != null
        if (state.community != null) {
            binding.askYourCoachButton.setOnClickListener(View.OnClickListener { view: View? ->
                trackEvent(
                    AnalyticsEvent.AskCoachClicked(
                        origin = "Detail Page",
                        parentName = state.program.localizedDeviceName()
                    )
                )
                // Uses the community captured in this bind, so it stays the value from the latest
                // success state until the next emission rebinds it.
                sendNavigation(NavDestination.CreatePost(community = state.community))
            })
        }
    }
}
