/*
 * Lets the user pick tasks before joining a challenge, reading the challenge id, names,
 * recommended task ids and fasting start time from the launching intent. The view model's flows
 * drive the screen: the task list, the selected-day count, the description and a stream of
 * JoinState events. Each event swaps the apply button's click listener. A click that passes
 * validation either goes straight on or first runs the health permission flow. Every path that
 * goes on ends in navigateNext, which opens the funnel screen or joins directly; a successful join
 * shows a snackbar and then opens the main screen.
 */
package com.norvolio.wannawell.ui.challenge.join

import com.norvolio.wannawell.base.BaseActivity
import dagger.hilt.android.AndroidEntryPoint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityAdditionalTaskBinding
import app.common.AppState
import app.common.TimeOfDay
import common.setHtmlText
import app.extensions.disable
import app.extensions.enable
import app.extensions.isNotEmpty
import app.extensions.setHorizontalLinear
import app.extensions.showInformSnackbarDefaultPadding
import app.graphql.SelectTaskMutation
import app.permission.HealthPermissionDialog
import app.ui.TaskAdapter
import app.ui.setBackButton
import app.ui.setJoinCloseButton
import app.ui2.HealthPermissionManager
import app.ui2.PermissionState
import health.healthHandler
import analytics.AnalyticsEvent
import analytics.firstNonEmpty
import app.challenge.ui.openMainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.challenge.funnel.FunnelActivity
import kotlinx.coroutines.launch
import ui.shared.state.ViewState

/**
 * Acts as the listener for both the health permission manager and the rationale dialog. It also
 * answers PermissionState queries from the profile handler.
 */
@AndroidEntryPoint(BaseActivity::class)
class TaskSelectionActivity : Hilt_TaskSelectionActivity(),
    HealthPermissionManager.HealthPermissionListener,
    HealthPermissionDialog.PermissionListener,
    PermissionState {

    companion object {
        private const val TAG = "Challenge Tasks Page"
    }

    /**
     * Scoped to the activity, so its flows and selections survive configuration changes while the
     * views are rebuilt.
     */
    private val taskViewModel: TaskSelectionViewModel by viewModels<TaskSelectionViewModel>()
    private val taskAdapter by lazy { TaskAdapter() }
    private lateinit var binding: ActivityAdditionalTaskBinding
    /**
     * Starts disabled, so back works normally until a join request is loading.
     */
    private val backPressedCallback = BackPressedCallback()

    /**
     * Built with this activity as its listener. Its callbacks below decide whether to navigate
     * once the permission flow settles.
     */
    private val healthHandler = healthHandler(this, this) {
        setListener(this@TaskSelectionActivity)
    }

    override val screenName: String
        get() = TAG

    /**
     * A missing extra yields an empty string, not null, and that empty id is still passed on.
     */
    val challengeId: String
        get() = intent.getStringExtra("challengeid") ?: ""

    val challengeName: String
        get() = intent.getStringExtra("challengename") ?: ""

    /**
     * From API 33 the typed getSerializable overload is used; older versions cast the untyped
     * result. Either way the value is null when the extra is absent.
     */
    val fastingCycleStartTime: TimeOfDay?
        get() = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) intent.extras?.getSerializable(
            "FASTING_CYCLE_START_TIME_EXTRA",
            TimeOfDay::class.java
        ) else intent.extras?.getSerializable("FASTING_CYCLE_START_TIME_EXTRA") as TimeOfDay?

    val recommendedTaskIds: List<String>
        get() = intent.getStringArrayListExtra("RECOMMENDED_TASK_IDS_EXTRA")
            ?: emptyList()

    val challengeNameEn: String
        get() = intent.getStringExtra("challengenameen") ?: ""

    /**
     * The binding must be inflated before setupViews and the observers touch views. Registering
     * the callback with this lifecycle owner removes it when the activity is destroyed.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAdditionalTaskBinding.inflate(layoutInflater)
        setContentView(binding.root)
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        setupViews()
        loadTasks()
        taskViewModel.initialize(challengeId, recommendedTaskIds)
        observeState()
        logScreenView(screenName)
    }

    /**
     * Forwards results so the health handler can finish a permission request it started.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        healthHandler.onActivityResult(requestCode, resultCode, data)
    }

    private fun setupViews() {
        binding.backArrowSurvey.setBackButton(onBackPressedDispatcher)
        binding.close.setJoinCloseButton()
        bindRecommendedList()
    }

    private fun loadTasks() {
        taskViewModel.loadTasks(challengeId, recommendedTaskIds)
    }

    private fun observeState() {
        observeRecommendedTasks()
        observeEvents()
        observeSelectedDaysText()
        observeApplyState()
        observeChallengeDescription()
    }

    /**
     * Every observer uses flowWithLifecycle, so collection pauses below STARTED and resumes with
     * the latest values when the screen comes back.
     */
    private fun observeRecommendedTasks() {
        lifecycleScope.launch {
            taskViewModel.recommendedTasks()
                .flowWithLifecycle(lifecycle)
                .collect { taskUis ->
                    Log.d(
                        TAG,
                        "setUpObservers: recommendedTasks ac : ${taskUis.size}"
                    )
                    taskAdapter.submitList(taskUis)
                }
        }
    }

    private fun observeEvents() {
        lifecycleScope.launch {
            taskViewModel.events()
                .flowWithLifecycle(lifecycle)
                .collect { event ->
                    handleTaskSelectionEvent(event)
                }
        }
    }

    private fun observeSelectedDaysText() {
        lifecycleScope.launch {
            taskViewModel.selectedDaysFlow()
                .flowWithLifecycle(lifecycle)
                .collect { days ->
                    setDaysText(days)
                }
        }
    }

    /**
     * Loading disables the button and swallows back presses so a join in flight cannot be left or
     * repeated. Error re-enables the button and restores back handling.
     */
    private fun observeApplyState() {
        lifecycleScope.launch {
            taskViewModel.applyState()
                .flowWithLifecycle(lifecycle)
                .collect { state ->
                    when (state) {
                        is ViewState.Loading -> {
                            backPressedCallback.isEnabled = true
                            disable(binding.buttonApplySelection)
                        }
                        is ViewState.Success -> {
                            state.data as SelectTaskMutation.Data
                            enable(binding.buttonApplySelection)
                            // The snackbar's action callback, not this line, opens the main
                            // activity.
                            showJoinSuccessMessage()
                        }
                        is ViewState.Error -> {
                            state.message
                            backPressedCallback.isEnabled = false
                            enable(binding.buttonApplySelection)
                        }
                    }
                }
        }
    }

    /**
     * An empty description hides the view, and orEmpty keeps setHtmlText from ever receiving null.
     */
    private fun observeChallengeDescription() {
        lifecycleScope.launch {
            taskViewModel.descriptionFlow()
                .flowWithLifecycle(lifecycle)
                .collect { description ->
                    binding.challengeDescription.visibility = if (description.isNotEmpty()) View.VISIBLE else View.GONE
                    binding.challengeDescription.setHtmlText(description.orEmpty(), null)
                }
        }
    }

    /**
     * Each event replaces the button's single click listener, so the latest event decides what a
     * tap does. TasksCouldNotLoaded leaves whatever listener was set before.
     */
    private fun handleTaskSelectionEvent(event: JoinState) {
        when (event) {
            is JoinState.JoinError.GroupRequiredSelectionNotSatisfied -> bindSelectionEvent(event)
            JoinState.JoinError.NoTaskSelected -> bindEmptyClick()
            JoinState.TaskSelectionHasNoProblem -> bindJoinClick()
            JoinState.TaskSelectionHasTrackableTasks -> bindDismissClick()
            JoinState.JoinError.TasksCouldNotLoaded -> Unit
        }
    }

    /**
     * Only warns and never navigates. With group names ["A", "B"], the count 2 selects the plural
     * form and the text receives "A, B".
     */
    private fun bindSelectionEvent(event: JoinState.JoinError.GroupRequiredSelectionNotSatisfied) {
        binding.buttonApplySelection.setOnClickListener {
            val formatted = resources.getQuantityString(
                R.plurals.task_selection_minimum_task_selection_warning,
                event.groupNames.size,
                event.groupNames.joinToString(", ") { groupName -> groupName }
            )
            showInformSnackbarDefaultPadding(this, formatted, view = binding.root)
        }
    }

    /**
     * The analytics event is sent before navigation, so it is recorded even if the join later
     * fails.
     */
    private fun bindJoinClick() {
        binding.buttonApplySelection.setOnClickListener {
            sendJoinResult()
            navigateNext()
        }
    }

    private fun bindEmptyClick() {
        binding.buttonApplySelection.setOnClickListener { showInformSnackbarDefaultPadding(this, getString(R.string.choose_at_least_one), view = binding.root) }
    }

    /**
     * Used when the selection includes trackable tasks. Navigation then waits for one of the
     * permission callbacks below.
     */
    private fun bindDismissClick() {
        binding.buttonApplySelection.setOnClickListener {
            healthHandler.startPermissionFlow()
        }
    }

    /**
     * Falls back to the English name through firstNonEmpty when the localized name is empty.
     */
    private fun sendJoinResult() {
        dispatchEvent(
            AnalyticsEvent.ChallengeJoinFinalStepClicked(
                challengeName.firstNonEmpty(challengeNameEn)
            )
        )
    }

    /**
     * Reached from a passing join click and from most permission outcomes. In the funnel branch
     * the selections travel as extras. Otherwise joinChallenge runs here, and its progress comes
     * back through applyState.
     */
    private fun navigateNext() {
        if (taskViewModel.requiresFunnel()) {
            val intent = Intent(this, FunnelActivity::class.java).apply {
                putExtra("challengeid", challengeId)
                putExtra("challenge_name", challengeName)
                putExtra("days", taskViewModel.selectedDays())
                putExtra("fastingcyclestarttime", fastingCycleStartTime)
            }
            startActivity(intent)
        } else {
            taskViewModel.joinChallenge(
                challengeId,
                AppState.getFavorites(),
                taskViewModel.selectedDays(),
                challengeName,
                fastingCycleStartTime
            )
        }
    }

    /**
     * Constructed disabled. While enabled it consumes back presses and does nothing with them.
     */
    private class BackPressedCallback : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() = Unit
    }

    /**
     * Zero days hides the label. For days = 3 the plural rules pick the quantity form for 3 and
     * format 3 into it.
     */
    private fun setDaysText(days: Int) {
        binding.dayAmountText.visibility =  if (days > 0) View.VISIBLE else View.GONE
        binding.dayAmountText.text = resources.getQuantityString(R.plurals.days_text_plural, days, days)
    }

    private fun showJoinSuccessMessage() {
        showInformSnackbarDefaultPadding(this, getString(R.string.join_challenge_success_message), view = binding.root) {
            openMainActivity()
        }
    }

    /**
     * First access here creates the lazy adapter, so the list observer later submits to this same
     * instance.
     */
    private fun bindRecommendedList() {
        binding.rvRecommended.setHorizontalLinear()
        binding.rvRecommended.adapter = taskAdapter
    }

    /**
     * The view model is told before navigating, so any join bookkeeping happens ahead of the next
     * screen or the join call.
     */
    override fun onPermissionGranted() {
        taskViewModel.onJoinCompleted()
        navigateNext()
    }

    override fun onPermissionRejected() {
        navigateNext()
    }

    /**
     * Shows the rationale dialog. Its onAllow, onDeny and onSkip callbacks feed back into the
     * handler or navigation.
     */
    override fun onRationaleRequired() {
        HealthPermissionDialog.show(supportFragmentManager, this)
    }

    override fun onPermissionSkipped() {
        navigateNext()
    }

    override fun onPermissionDenied() {
        navigateNext()
    }

    /**
     * Records the grant on the profile handler, which isPermissionGranted reads back.
     */
    override fun onPermissionRefresh() {
        userProfileInformationHandler.setGranted(true)
    }

    override fun onAllow() {
        Log.e(TAG, "onCancel: Dialog was cancelled")
        navigateNext()
    }

    /**
     * Denying in the dialog does not navigate. It asks the handler to re-check the permission
     * state, and the handler's later callback decides what happens next.
     */
    override fun onDeny() {
        healthHandler.refreshPermissionState()
    }

    /**
     * Reports the skip to the handler as a denial rather than navigating from here.
     */
    override fun onSkip() {
        healthHandler.notifyPermissionDenied()
    }

    override fun isPermissionGranted(): Boolean {
        return userProfileInformationHandler.isGranted()
    }

}
