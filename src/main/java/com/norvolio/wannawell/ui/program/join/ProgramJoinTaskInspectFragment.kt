/*
 * Shows a program's description, its days and each day's tasks before the user joins, and runs the
 * join. onViewCreated sets up the views, starts collectors on the view model's flows and then asks
 * the view model to refresh the program whose id is stored in the arguments. Two horizontal day
 * lists share one adapter. The inline list sits inside a NestedScrollView, and a sticky copy
 * appears once the inline list reaches it; scroll listeners copy horizontal offsets from whichever
 * list is showing to the other. A join click sends an analytics event and then calls the view
 * model, and the events flow blocks back presses while the join is loading.
 */
package com.norvolio.wannawell.ui.program.join

import analytics.AnalyticsEvent
import analytics.EventNameUtils
import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.challenge.ui.ChallengeRouting
import app.common.setHtmlTextSuspend
import app.common.viewBinding
import app.content.Target
import app.extensions.disable
import app.extensions.enable
import app.extensions.removeItemAnimator
import app.extensions.setHorizontalLinear
import app.extensions.setVerticalLinear
import app.extensions.showActionSnackbar
import app.extensions.showSnackbar
import app.home.ui.ChallengeStyles
import app.program.model.ProgramJoinInspection
import com.norvolio.wannawell.R
import app.binding.ProgramJoinBinding as FragmentProgramJoinTaskInspectBinding
import calendar.day.DayAdapter
import calendar.day.DayAdapterArgs
import calendar.day.DayUIModel
import kotlinx.coroutines.launch
import tasks.TaskAdapter
import ui.shared.state.ViewState
import app.bottomsheet.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ProgramJoinTaskInspectFragment : Hilt_ProgramJoinTaskInspectFragment(
    R.layout.fragment_program_join_task_inspect
) {

    companion object {
        /**
         * Stores programId under the same argument key that the programId getter reads; a fragment
         * created any other way ends up with an empty id.
         */
        fun newInstance(programId: String): ProgramJoinTaskInspectFragment {
            return ProgramJoinTaskInspectFragment().apply {
                arguments = Bundle().apply {
                    putString("tmpfiLx4mBvFFM3", programId)
                }
            }
        }
    }

    private val binding by viewBinding(FragmentProgramJoinTaskInspectBinding::bind)

    private val viewModel by viewModels<ProgramJoinTaskInspectViewModel>()

    /**
     * Lazy because requireContext needs an attached fragment. This one instance feeds both day
     * lists, so they show the same items.
     */
    private val dayAdapter by lazy {
        DayAdapter(DayAdapterArgs(::onDayClicked), ChallengeStyles.createCardStyle(requireContext()))
    }
    private val taskAdapter by lazy { TaskAdapter() }

    /**
     * Starts disabled. When enabled, handleOnBackPressed does nothing, so system back presses are
     * swallowed. observeJoinState turns it on for Loading and off again for Error.
     */
    private val backCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = Unit
    }

    /**
     * Attached to the inline day list. It replays each scroll delta on the sticky list, so if the
     * inline list scrolls by dx = 40, the sticky list also scrolls 40 and the two stay aligned.
     */
    private val dayScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding.rvInspectedTasksDaySticky.scrollBy(dx, dy)
        }
    }

    /**
     * The reverse direction: attached to the sticky list, it moves the inline list by the same
     * delta.
     */
    private val taskScrollListener = object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            super.onScrolled(recyclerView, dx, dy)
            binding.rvInspectedTasksDay.scrollBy(dx, dy)
        }
    }

    /**
     * Falls back to an empty string when the arguments or the key are missing.
     */
    private val programId get() = arguments?.getString("tmpfiLx4mBvFFM3").orEmpty()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeViewModel()
        viewModel.refreshProgram(programId)
        // Registering with viewLifecycleOwner removes the callback when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner, backCallback)
    }

    private fun setupViews() {
        setupBackButton()
        setupDayRecyclers()
        setupTaskRecycler()
        setupScrollListener()
    }

    private fun setupBackButton() {
        binding.toolbarTitleNoProfileBackButton.setOnClickListener {
            // Goes through the dispatcher, so this button is swallowed too while backCallback is
            // enabled.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    private fun setupDayRecyclers() {
        binding.rvInspectedTasksDay.apply {
            adapter = dayAdapter
            setHorizontalLinear()
            removeItemAnimator()
        }
        binding.rvInspectedTasksDaySticky.apply {
            adapter = dayAdapter
            setHorizontalLinear()
            removeItemAnimator()
        }
        // At first only the inline list drives the sticky one; syncScrollRecyclers swaps the
        // direction once the outer view scrolls.
        binding.rvInspectedTasksDay.addOnScrollListener(dayScrollListener)
    }

    private fun setupTaskRecycler() {
        binding.rvProgramDayTasks.apply {
            adapter = taskAdapter
            setVerticalLinear()
            removeItemAnimator()
        }
    }

    private fun setupScrollListener() {
        // Each scroll change of the outer view computes visibility once and reuses it for the
        // header's visibility, the redraw and the listener direction.
        binding.programTaskInspectScrollView.setOnScrollChangeListener(
            NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
                val isHeaderVisible = isStickyHeaderVisible()
                binding.programTaskInspectStickyHeader.isVisible = isHeaderVisible
                refreshStickyHeader(isHeaderVisible)
                syncScrollRecyclers(isHeaderVisible)
            }
        )
    }

    // The sticky header shows once the inline day list's bottom edge reaches the sticky list's bottom edge.
    private fun isStickyHeaderVisible(): Boolean {
        val rect = IntArray(2).apply { binding.rvInspectedTasksDay.getLocationInWindow(this) }
        val contentRecMaxY = rect[1] + binding.rvInspectedTasksDay.height
        val stickyRect = IntArray(2).apply {
            binding.rvInspectedTasksDaySticky.getLocationInWindow(this)
        }
        val stickyMaxY = stickyRect[1] + binding.rvInspectedTasksDaySticky.height
        // Example: the inline list has top y 300 and height 120, so its bottom is 420; the sticky
        // list has top 200 and height 120, so its bottom is 320. Since 420 > 320 the header stays
        // hidden until the inline bottom scrolls up to 320 or less.
        return contentRecMaxY <= stickyMaxY
    }

    // Only the currently shown day list drives the other's scroll position.
    private fun syncScrollRecyclers(isHeaderVisible: Boolean) {
        if (isHeaderVisible) {
            // This runs on every scroll change, so removing before adding keeps exactly one copy
            // of the listener. Clearing the other list's listeners stops the two lists from
            // feeding each other's scroll back and forth.
            binding.rvInspectedTasksDaySticky.removeOnScrollListener(taskScrollListener)
            binding.rvInspectedTasksDaySticky.addOnScrollListener(taskScrollListener)
            binding.rvInspectedTasksDay.clearOnScrollListeners()
        } else {
            binding.rvInspectedTasksDay.removeOnScrollListener(dayScrollListener)
            binding.rvInspectedTasksDay.addOnScrollListener(dayScrollListener)
            binding.rvInspectedTasksDaySticky.clearOnScrollListeners()
        }
    }

    private fun refreshStickyHeader(isHeaderVisible: Boolean) {
        if (isHeaderVisible) {
            // The sticky list is only redrawn while it is shown.
            binding.rvInspectedTasksDaySticky.invalidate()
        }
    }

    private fun observeViewModel() {
        observeInspection()
        observeDaysAmount()
        observeTaskList()
        observeJoinState()
    }

    private fun observeDaysAmount() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.dayItems.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { days ->
                dayAdapter.submitList(days)
                // getQuantityString picks the plural form from totalDays and also formats it into
                // the text. An empty list hides the text entirely.
                val totalDays = days.size
                binding.programJoinDayAmountText.isVisible = days.isNotEmpty()
                binding.programJoinDayAmountText.text =
                    resources.getQuantityString(R.plurals.days_text_plural, totalDays, totalDays)
            }
        }
    }

    private fun observeInspection() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiState.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { result ->
                when (result) {
                    is ViewState.Loading -> binding.joinProgramButton.disable()
                    is ViewState.Success -> {
                        val inspection = result.value
                        binding.joinProgramDescriptionText.setHtmlTextSuspend(inspection.htmlDescription)
                        // GroupTarget gets the serial wording and ItemTarget gets the program
                        // wording.
                        binding.programJoinDayAmountDescriptionText.text = when (inspection.programType) {
                            is Target.GroupTarget -> getString(R.string.you_ll_be_doing_this_serial_in_total)
                            is Target.ItemTarget -> getString(R.string.you_ll_be_doing_this_program_in_total)
                        }
                        bindJoinButton(inspection)
                    }

                    is ViewState.Error -> {
                        val error = result.message
                        // Leaves the button disabled and sets a click listener that calls
                        // showErrorSnackbar instead of joining.
                        bindDisabledJoinButton()
                    }
                }
            }
        }
    }

    private fun observeTaskList() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.selectedDayTasks.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { tasks ->
                taskAdapter.submitList(tasks)
            }
        }
    }

    private fun observeJoinState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                if (state is ViewState.Loading) {
                    // While the join is in flight, back presses are swallowed and the button is
                    // disabled. The Success branch resets neither, so both stay that way.
                    backCallback.isEnabled = true
                    binding.joinProgramButton.disable()
                }
                if (state is ViewState.Success) {
                    // When the snackbar closes, the main activity opens, but only if the fragment
                    // still has a context.
                    binding.root.context.showActionSnackbar(getString(R.string.join_program_success_message),
                        onClose = {
                            context?.let { ChallengeRouting.openMainActivity(it) }
                        }, container = binding.root)
                }
                if (state is ViewState.Error) {
                    // Error restores back navigation and the button so the user can try again.
                    backCallback.isEnabled = false
                    binding.joinProgramButton.enable()
                    binding.root.context.showSnackbar(getString(R.string.somethig_went_wrong), anchor = binding.root)
                }
            }
        }
    }

    private fun bindJoinButton(inspection: ProgramJoinInspection) {
        binding.joinProgramButton.enable()
        // The listener captures the inspection from this Success, and a later Success replaces it.
        // A click sends analytics first and then calls loadProgram with the same id.
        binding.joinProgramButton.setOnClickListener {
            joinProgram(inspection)
            viewModel.loadProgram(programId)
        }
    }

    private fun bindDisabledJoinButton() {
        binding.joinProgramButton.disable()
        binding.joinProgramButton.setOnClickListener { showErrorSnackbar(it) }
    }

    private fun joinProgram(inspection: ProgramJoinInspection) {
        // The guided flag picks the event type; both events carry the localized group name.
        if (inspection.isGuided) {
            trackAnalytics(
                AnalyticsEvent.GuidedProgramFinalStep(
                    EventNameUtils.localizedGroupName(inspection)
                )
            )
        } else {
            trackAnalytics(
                AnalyticsEvent.ProgramJoinFinalStepClicked(
                    EventNameUtils.localizedGroupName(inspection)
                )
            )
        }
    }

    private fun onDayClicked(item: DayUIModel) {
        // The fragment does not touch the adapters here; the lists change only through the view
        // model's flows.
        viewModel.selectDay(item)
    }

    override fun getAnalyticsScreenName(): String = "Program Tasks Page"
}
