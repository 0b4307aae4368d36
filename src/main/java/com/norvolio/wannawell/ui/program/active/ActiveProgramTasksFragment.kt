/*
 * Shows an active program's tasks for the day chosen in a horizontal day strip, using an
 * activity-scoped ActiveProgramViewModel. onViewCreated sets up both RecyclerViews, then starts
 * two lifecycle-bound collectors. progressFlow feeds days into a DayAdapter created from the first
 * emission's challenge type. Successful programStateFlow states fill the title, goals, task cards
 * and coach button. Card and detail-sheet callbacks send clicks back into the view model and log
 * analytics for completions and detail opens.
 */
package com.norvolio.wannawell.ui.program.active

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import analytics.localizedDeviceName
import analytics.toSegmentGroup
import analytics.toSegmentTrack
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.challenge.ui.spacing
import app.common.viewBinding
import app.extensions.joinWithComma
import app.extensions.removeItemAnimator
import app.extensions.setHorizontalLinear
import app.extensions.setVerticalLinear
import app.home.ui.createChallengeStyle
import com.norvolio.wannawell.R
import app.binding.ActiveProgramTasksBinding as FragmentYourTasksProgramBinding
import com.norvolio.wannawell.domain.model.challenge.program.ActiveProgramDetail
import app.challenge.model.DirectiveTask
import app.challenge.model.Task2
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

class ActiveProgramTasksFragment :
    ActiveProgramDetailFragmentBase(R.layout.fragment_your_tasks_program) {

    @get:JvmName("tasksScreenName")
    val analyticsScreenName: String
        get() = "Active Challenge Tasks Page"
    override fun screenName(): String = analyticsScreenName
    private val binding by viewBinding(FragmentYourTasksProgramBinding::bind)
    /**
     * Scoped to the host activity, so this instance outlives the fragment's view and is shared
     * with other fragments of that activity asking for the same type.
     */
    private val viewModel: ActiveProgramViewModel by activityViewModels()

    // Created on the first progress emission, since it needs the challenge type.
    private lateinit var dayAdapter: DayAdapter

    /**
     * Compact cards. Directive cards open the detail sheet on a title tap and complete on the
     * complete tap. Water tracker cards open the detail sheet on a tap and add or remove glasses
     * through the view model.
     */
    private val taskCardFactory = taskCardFactory(extended = false) {
        directive {
            setOnTitleClick(::onDirectiveTaskClicked)
            setOnTitleCompleteClick(::onDirectiveTaskCompleted)
        }
        waterTracker {
            setOnClick(::onWaterTrackClicked)
            setOnIncreaseGlassClick(::onIncreaseGlassClick)
            setOnDecreaseGlassClick(::onDecreaseGlassClick)
        }
    }
    /**
     * The detail sheet reports changes by task id, with the sheet's glass count for water
     * trackers, while the card callbacks pass whole task objects.
     */
    private val taskDetailFactory = taskDetailFactory {
        setOnDirectiveClick { viewModel.completeTaskById(it.id) }
        setOnWaterTrackerChange { task, glasses ->
            viewModel.updateWaterTracker(task.id, glasses)
        }
    }
    /**
     * Built from taskCardFactory, so it must stay declared after it, because property initializers
     * run in declaration order.
     */
    private val activeProgramTaskAdapter by createTaskCard(taskCardFactory)


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Layout managers and the task adapter are set before collection starts. The day adapter
        // is attached only when progress first arrives.
        setupRecyclers()
        observeFlows()
    }

    private fun observeFlows() {
        observeDayList()
        observeProgramDetail()
    }

    private fun observeDayList() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle stops collecting when the view drops below STARTED and collects
            // again when it returns. Each emission is destructured into the day list and the
            // challenge type.
            viewModel.progressFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { (days, challengeType) ->
                    ensureDayAdapter(challengeType)
                    dayAdapter.submitList(days)
                }
        }
    }

    private fun observeProgramDetail() {
        viewLifecycleOwner.lifecycleScope.launch {
            // filterSuccess drops every other state, so loading or error emissions leave the last
            // bound content on screen.
            viewModel.programStateFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).filterSuccess().collect {
                binding.challengeTitle.text = it.program.name
                binding.challengeGoals.text = it.program.goals().joinWithComma()
                binding.challengeGoals.isVisible = it.program.goalItems().isNotEmpty()
                activeProgramTaskAdapter.submitList(buildTaskItems(it))
                bindCommunityButton(it)
            }
        }
    }

    /**
     * dayStatus is read once, when the list is built. Cards show the status current at that
     * program emission.
     */
    private fun buildTaskItems(data: ActiveProgramDetail) =
        data.tasks.map { TaskUiModel(it, viewModel.dayStatus) }

    private fun setupRecyclers() {
        setupDayRecycler()
        setupTaskList()
    }

    /**
     * The day style depends on the challenge type, which only progressFlow supplies, so this
     * cannot run in setupRecyclers.
     */
    private fun initDayAdapter(type: Int) {
        val args = DayAdapterArgs(onDayClicked = ::onDayClicked)
        dayAdapter = DayAdapter(args, createChallengeStyle(type, requireContext()))
        binding.inspectTasksDay.adapter = dayAdapter
    }

    private fun setupDayRecycler() = with(binding.inspectTasksDay) {
        setHorizontalLinear()
        removeItemAnimator()
    }

    private fun setupTaskList() = with(binding.programTasks) {
        setVerticalLinear()
        adapter = activeProgramTaskAdapter
        removeItemAnimator()
        spacing {
            topSpacing = resources.getDimension(R.dimen.spacing04).toInt()
        }
    }

    /**
     * The lateinit adapter belongs to the fragment, so it survives view destruction. A recreated
     * view's RecyclerView starts without an adapter and gets the existing one back. After the
     * first call the type argument is ignored, so the original style stays even if the type
     * changes.
     */
    private fun ensureDayAdapter(type: Int) {
        if (!::dayAdapter.isInitialized) initDayAdapter(type)
        else if (binding.inspectTasksDay.adapter == null) binding.inspectTasksDay.adapter = dayAdapter
    }

    private fun onDayClicked(selectedDay: DayUIModel) {
        viewModel.selectDay(selectedDay)
    }

    private fun onDecreaseGlassClick(task: WaterTrackerTask) {
        viewModel.onWaterTrackerRemoved(task)
    }

    private fun onDirectiveTaskClicked(task: DirectiveTask) {
        openTaskDetail(task)
    }

    private fun onDirectiveTaskCompleted(task: DirectiveTask) {
        trackAnalytics(task.toSegmentTrack("Detail Page"))
        viewModel.completeTask(task)
    }

    private fun onIncreaseGlassClick(task: WaterTrackerTask) {
        viewModel.onWaterTrackerAdded(task)
    }

    private fun openTaskDetail(task: Task2) {
        trackAnalytics(task.toSegmentGroup("Detail Page"))
        // Whether the selected day is today is passed to the sheet. The sheet is shown in the
        // child fragment manager with no tag.
        taskDetailFactory.show(task, "Detail Page", viewModel.isSelectedDayToday)
            .show(childFragmentManager, null)
    }

    private fun onWaterTrackClicked(task: WaterTrackerTask) {
        openTaskDetail(task)
    }

    private fun bindCommunityButton(data: ActiveProgramDetail) {
        val community = data.community
        // The button is hidden when there is no community. The click listener is set only when a
        // community is present.
        binding.askYourCoachButton.isVisible = community != null

        community?.let {
            binding.askYourCoachButton.setOnClickListener {
                trackAnalytics(
                    AnalyticsEvent.AskCoachClicked(
                        origin = "Detail Page",
                        parentName = data.program.localizedDeviceName(),
                    ),
                )
                sendNavigation(NavDestination.CreatePost(community = data.community))
            }
        }
    }

    companion object {
        /**
         * Attaches an empty arguments bundle, so arguments is non-null even though no values are
         * passed.
         */
        fun newInstance(): ActiveProgramTasksFragment = ActiveProgramTasksFragment()
            .apply { arguments = Bundle() }
    }
}
