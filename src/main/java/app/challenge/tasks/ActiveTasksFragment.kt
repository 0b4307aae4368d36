/*
 * Shows the active challenge's title, goals and task cards from a view model shared with the
 * hosting activity, and routes task actions back to it. onViewCreated sets up the edit button and
 * list first, then collects challenge state, keeping only success values. Each emission rebuilds
 * the task list as Present-period models, submits it to the adapter and rebinds the coach button.
 * Card callbacks record analytics and submit completions, while the edit button opens the duration
 * update screen with the challenge id and description as extras.
 */
package app.challenge.tasks

import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.challenge4.ChallengeDetail
import app.challenge.ui.spacing
import app.common.viewBinding
import app.extensions.joinWithComma
import app.extensions.openActivity
import app.extensions.setVerticalLinear
import app.mood.model.TimePeriod
import analytics.AnalyticsEvent
import analytics.toSegmentGroup
import analytics.toSegmentName
import analytics.toSegmentTrack
import com.norvolio.wannawell.R
import app.binding.ChallengeDetailsBinding as FragmentYourTaskBinding
import app.challenge.model.CountDownTask
import app.challenge.model.DirectiveTask
import com.norvolio.wannawell.ui.challenge.active.ActiveChallengeViewModel
import com.norvolio.wannawell.ui.challenge.active.editDuration.ChallengeDurationUpdateActivity
import app.taskcard.TaskUiModel
import com.norvolio.wannawell.ui.components.task.createTaskCard
import com.norvolio.wannawell.ui.components.task.taskCardFactory
import kotlinx.coroutines.launch
import task.completion.taskDetailFactory
import ui.shared.state.filterSuccess

@AndroidEntryPoint(BaseFragment::class)
class ActiveTasksFragment : Hilt_ActiveTasksFragment(R.layout.fragment_your_task) {

    private val binding by viewBinding(FragmentYourTaskBinding::bind);

    /**
     * Scoped to the activity, so this fragment reads the same challenge state as the activity and
     * any sibling fragments.
     */
    private val viewModel by activityViewModels<ActiveChallengeViewModel>()

    /**
     * Maps card kinds to handlers: directive cards report clicks and completions, and auto
     * countdown cards report when their timer finishes. Each handler is a method reference on this
     * fragment.
     */
    private val taskCardConfig = taskCardFactory(false) {
        directive {
            setOnClick(::onDirectiveTaskClicked)
            setOnComplete(::onDirectiveTaskCompleted)
        }

        autoCountDown {
            setOnCountdownFinished(::onCountdownFinished)
        }
    }

    /**
     * The detail sheet completes a directive task by its id alone. The card's complete action
     * instead sends analytics and submits the whole task.
     */
    private val taskDetailConfig = taskDetailFactory {
        setOnDirectiveClick { directiveTask ->
            viewModel.completeTaskById(directiveTask.id)
        }
    }

    /**
     * Delegated from taskCardConfig, which is declared above, so the config already exists when
     * the adapter is built.
     */
    private val taskAdapter by createTaskCard(taskCardConfig)

    private fun observeUiState() {
        // Uses the view's lifecycle scope, so collection ends when the view is destroyed.
        // flowWithLifecycle also pauses collection while the view is below STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.getChallengeState()
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterSuccess()
                .collect { challengeDetail ->
                    binding.challengeTitle.text = challengeDetail.challenge.name
                    // Null goals become an empty list, so the label shows empty text instead of
                    // failing.
                    binding.challengeGoals.text = challengeDetail.challenge.goals.orEmpty().joinWithComma()

                    val taskUiModels = challengeDetail.tasks.map {
                        TaskUiModel(it, TimePeriod.Present)
                    }
                    taskAdapter.submitList(taskUiModels)
                    // Rebound on every emission, so the click listener always captures the latest
                    // challenge detail and coach.
                    bindAskCoachButton(challengeDetail)
                }
        }
    }

    private fun setUpEditButton() {
        binding.editDurationButton.setOnClickListener {
            openEditDuration()
        }
    }

    private fun setUpRecyclerView() {
        binding.rvYourTasks.apply {
            setVerticalLinear()
            adapter = taskAdapter
            spacing {
                bottomSpacing = resources.getDimension(R.dimen.spacing04).toInt()
            }
        }
    }

    private fun setUpViews() {
        setUpEditButton()
        setUpRecyclerView()
    }

    private fun onCountdownFinished(autoCountDownTaskCard: CountDownTask) {
        viewModel.submitTaskCompletion(autoCountDownTaskCard)
    }

    private fun openEditDuration() {
        val challengeDescription = viewModel.getChallengeDescription()
        // If the fragment is detached, context is null and nothing opens.
        context?.openActivity(ChallengeDurationUpdateActivity::class.java) {
            putExtra(KEY_CHALLENGE_ID, viewModel.getChallengeId())
            putExtra(KEY_CHALLENGE_DESCRIPTION, challengeDescription)
        }
    }

    private fun onDirectiveTaskClicked(directiveTaskCard: DirectiveTask) {
        val source = "Detail Page"
        trackAnalytics(directiveTaskCard.toSegmentGroup(source))
        // The factory builds a detail sheet for the task, which is then shown on the parent
        // fragment manager with no tag.
        taskDetailConfig.show(directiveTaskCard, source).show(parentFragmentManager, null)
    }

    private fun onDirectiveTaskCompleted(directiveTaskCard: DirectiveTask) {
        val source = "Detail Page"
        trackAnalytics(directiveTaskCard.toSegmentTrack(source))
        viewModel.submitTaskCompletion(directiveTaskCard)
    }

    private fun bindAskCoachButton(challengeDetail: ChallengeDetail) {
        // The button is hidden when there is no coach, and a listener is only attached when one
        // exists.
        binding.askYourCoachButton.isVisible = challengeDetail.coach != null

        if (challengeDetail.coach != null) {
            binding.askYourCoachButton.setOnClickListener {
                val sourcePage = "Detail Page"
                trackAnalytics(AnalyticsEvent.AskCoachClicked(sourcePage, challengeDetail.challenge.toSegmentName()))
                sendNavigation(NavDestination.CreatePost(challengeDetail.coach))
            }
        }
    }

    private fun observeViewModel() {
        observeUiState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setUpViews()
        observeViewModel()
    }

    override fun getAnalyticsScreenName(): String = "Active Challenge Tasks Page"

    companion object {
        /**
         * Attaches an empty argument bundle, so arguments is non-null from the start.
         */
        fun create() = ActiveTasksFragment().apply {
            arguments = Bundle()
        }

        /**
         * Keys for the extras that openEditDuration puts on the duration update intent.
         */
        const val KEY_CHALLENGE_ID =
            "challenge_id"
        const val KEY_CHALLENGE_DESCRIPTION = "uIDTOJEUf1TZW6R"
    }
}
