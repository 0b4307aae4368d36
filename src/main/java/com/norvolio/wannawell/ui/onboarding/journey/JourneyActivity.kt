/*
 * Runs a paged onboarding flow whose state lives in the view model: the step list, current index,
 * Next availability and one-off events all arrive as flows and are mirrored into the pager,
 * progress bar and buttons. Swiping is turned off, so pages change only when the view model emits
 * a new index after a Next or back click. A navigation event marks onboarding complete, then opens
 * home or registration as a new task and closes this screen.
 */
package com.norvolio.wannawell.ui.onboarding.journey

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.binding.JourneyActivityBinding
import extensions.finishActivity
import app.extensions.makeInvisible
import app.extensions.openActivity
import app.extensions.setPagerInputEnabled
import app.extensions.show
import app.extensions.showInformSnackbarDefaultPadding
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.authentication.register.RegisterActivity
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class JourneyActivity : Hilt_JourneyActivity() {

    private lateinit var binding: JourneyActivityBinding

    private val viewModel by viewModels<JourneyViewModel>()
    private val pagerAdapter = JourneyPagerAdapter(supportFragmentManager, lifecycle)

    /**
     * Starts enabled, but each emitted index resets it, so on page 0 back goes to the dispatcher's
     * default handling.
     */
    private val onBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onBackClicked()
        }
    }

    @JvmName("screenNameOf")

    fun getScreenName(): String = "MeetingActivity Page"


    /**
     * Returns the same label that onCreate reports through onNewPageVisible.
     */
    override val screenName: String get() = getScreenName()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = JourneyActivityBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Starts the STARTED-scoped loading and view setup before the collectors below begin.
        observeStarted()
        observeAll()

        onNewPageVisible(getScreenName())

        onBackPressedDispatcher.addCallback(this, onBackPressedCallback)
    }

    private fun observeAll() {
        observeEvents()
        observeNextEnabled()
        observeState()
    }

    private fun observeStarted() {
        lifecycleScope.launch {
            // This block runs again on each return to STARTED, so the view model reloads and
            // listeners and adapter are reassigned every time.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.loadOnboarding()

                setupViews()
            }
        }
    }

    private fun observeEvents() {
        lifecycleScope.launch {
            // Collected for the whole lifecycleScope rather than only while started, unlike the
            // item and goal flows.
            viewModel.eventFlow.collect { event ->
                when (event) {
                    is JourneyEvent.Navigate -> handleEvent(event.destination)

                    JourneyEvent.GoalLimitExceeded -> showGoalsWarning()

                    else -> Unit
                }
            }
        }
    }

    private fun observeNextEnabled() {
        lifecycleScope.launch {
            viewModel.canProceed.collect { canProceed ->
                binding.nextButton.isEnabled = canProceed
            }
        }
    }

    private fun observeState() {

        lifecycleScope.launch {
            viewModel.currentItem
                .flowWithLifecycle(lifecycle)
                .collect { item ->
                    updateProgress()

                    // Only the name step hides the progress group; every other step shows it.
                    binding.quizProgressIndicatorGroup.visibility = when (item) {
                        is JourneyStep.NameStep -> View.GONE
                        else -> View.VISIBLE
                    }
                }
        }

        lifecycleScope.launch {
            viewModel.goals
                .flowWithLifecycle(lifecycle)
                .map { list -> list.map { item -> item.stepType } }
                .collect { goalIds ->
                    pagerAdapter.setTypes(goalIds)

                    // Called after each goal-list emission, once the adapter has its page types.
                    startPostponedEnterTransition()
                }
        }

        lifecycleScope.launch {
            viewModel.currentIndexFlow.collect { index ->
                binding.journeyPager.setCurrentItem(index)
                // For example, at index 2 back calls onBackClicked; at index 0 the callback is
                // disabled and the back button is invisible.
                onBackPressedCallback.isEnabled = index != 0

                if (index != 0) binding.journeyBackButton.show()
                else binding.journeyBackButton.makeInvisible()
            }
        }
    }

    private fun setupViews() {
        binding.nextButton.setOnClickListener { viewModel.onNextClicked() }
        // Calls the callback directly, so it reaches the view model even while the callback is
        // disabled.
        binding.journeyBackButton.setOnClickListener { onBackPressedCallback.handleOnBackPressed() }
        binding.journeyPager.adapter = pagerAdapter

        // With swiping off, setCurrentItem from currentIndexFlow is the only way pages change.
        binding.journeyPager.setPagerInputEnabled(false)
    }

    private fun handleEvent(destination: JourneyEvent.Navigate.Destination) {
        // Runs before navigateTo for every destination, including ones navigateTo ignores.
        viewModel.completeOnboarding()

        navigateTo(destination)
    }

    private fun navigateTo(destination: JourneyEvent.Navigate.Destination) {
        when (destination) {
            JourneyEvent.Navigate.Destination.HomePage -> openHome()

            JourneyEvent.Navigate.Destination.Register -> openRegister()

            else -> Unit
        }
    }

    private fun openHome() {
        // Finishing right after launch keeps back from returning to onboarding.
        openActivity(MainActivity::class.java, isNewTask = true)
        finishActivity()
    }

    private fun openRegister() {
        openActivity(RegisterActivity::class.java, isNewTask = true)
        finishActivity()
    }

    private fun showGoalsWarning() {
        showInformSnackbarDefaultPadding(getString(R.string.goals_bigger_than_3), view = binding.root)
    }

    private fun updateProgress() {
        // toInt drops any fraction, so 66.7 shows as 66.
        binding.progressIndicator.progress = viewModel.getProgressPercent().toInt()
    }

    companion object
}
