/*
 * Shows the welcome slides: on create it wires the start, registered-user and guest buttons, asks
 * the view model to load pages and collects its UI state. Each Success state builds the pager, dot
 * indicator and swipe listener, then launches a coroutine that advances the pager every five
 * seconds. The autoScrollJob field is the one handle for that coroutine: a swipe cancels it,
 * finishing the swipe restarts it, and opening the journey or destroying the activity cancels it.
 */
package com.norvolio.wannawell.ui.onboarding

import android.os.Bundle
import androidx.activity.viewModels
import androidx.core.view.get
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.binding.OnboardBinding
import app.challenge.ui.SwipeDirection
import app.challenge.ui.SwipeTouchListener
import app.extensions.closeScreen
import app.extensions.getColorFromAttr
import app.extensions.openActivity
import app.extensions.openActivityClearingTask
import app.extensions.span
import com.norvolio.wannawell.R
import com.norvolio.wannawell.ui.authentication.login.LoginActivity
import com.norvolio.wannawell.ui.onboarding.journey.JourneyActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import kotlin.math.min
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.base.BaseActivity

@AndroidEntryPoint(BaseActivity::class)
class OnboardActivity : Hilt_OnboardActivity() {
    private val binding by lazy(LazyThreadSafetyMode.NONE) { OnboardBinding.inflate(layoutInflater) }
    private val viewModel by viewModels<OnboardViewModel>()
    override val screenName: String
        get() = "Welcome Slides Page"

    /**
     * Null after a swipe starts, which is how onSwipeFinished knows it must start a new loop.
     */
    private var autoScrollJob: Job? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        logScreenView(screenName)
        setupButtons()
        viewModel.loadPages()
        collectEvents()
    }

    override fun onDestroy() {
        super.onDestroy()
        autoScrollJob?.cancel()
    }

    private fun collectEvents() {
        lifecycleScope.launch {
            // Collection runs only while the activity is at least STARTED, distinctUntilChanged
            // skips equal states so the pager is not rebuilt for a repeated value, and states
            // other than Success are ignored.
            viewModel.uiState
                .flowWithLifecycle(lifecycle, Lifecycle.State.STARTED)
                .distinctUntilChanged()
                .collect {
                    if (it is ViewState.Success) {
                        onSectionsLoaded(it.value)
                    }
                }
        }
    }

    private fun setupButtons() {
        binding.startButton.setOnClickListener {
            viewModel.completeOnboarding()
            openJourney()
        }
        setupRegisteredUserText()
        binding.guestLoginButton.setOnClickListener {
            openActivity(LoginActivity::class.java) {
                // Unlike the other two buttons, the guest path does not call completeOnboarding.
                putExtra("OdTf5o0FN1", true)
            }
        }
    }

    private fun setupRegisteredUserText() {
        binding.registeredUserText.setOnClickListener {
            viewModel.completeOnboarding()
            openLogin()
        }
        binding.registeredUserText.span(getString(R.string.welcome_sign_in_redirect_span_text)) {
            textColor(getColorFromAttr(R.attr.colorPrimary))
        }
    }

    private fun onSectionsLoaded(list: List<BaseListItemUiData>) {
        val touchListener = SwipeTouchListener().apply {
            setupPager(list, this)
        }
        // Cancelling first keeps a second Success state from leaving two loops advancing the
        // pager.
        autoScrollJob?.cancel()
        autoScrollJob = startAutoScroll()

        touchListener.setSwipeEventCallback(createPagerListener())
    }

    /**
     * Pauses auto-scroll while the user drags and resumes it afterwards, so a timer step does not
     * fight a manual swipe.
     */
    private fun createPagerListener() = object : SwipeTouchListener.SwipeEventCallback {
        override fun onSwipeStart() {
            super.onSwipeStart()
            autoScrollJob?.cancel()
            autoScrollJob = null
        }

        override fun onSwipeFinished() {
            super.onSwipeFinished()
            // Restarts only if onSwipeStart cleared the job, so a finish without a start does not
            // launch a duplicate loop.
            if (autoScrollJob == null) {
                autoScrollJob = startAutoScroll()
            }
        }
    }

    private fun setupPager(
        list: List<BaseListItemUiData>,
        listener: SwipeTouchListener,
    ) {
        val adapter = OnboardPagerAdapter(
            pageCount = list.size,
            activity = this
        )

        binding.pager.apply {
            this.adapter = adapter

            (this[0] as? RecyclerView)?.addOnItemTouchListener(listener)

            binding.indicator.setDotCount(list.size)
            binding.indicator.setCurrentPosition(0)
            val pageCount = list.size

            registerOnPageChangeCallback(
                object : ViewPager2.OnPageChangeCallback() {
                    override fun onPageSelected(position: Int) {
                        super.onPageSelected(position)

                        updatePageDecoration(
                            position,
                            pageCount,
                            listener
                        )
                        binding.indicator.setCurrentPosition(position % pageCount)
                    }
                }
            )
        }
    }

    private fun updatePageDecoration(position: Int, pageCount: Int, listener: SwipeTouchListener) {
        // With 4 pages, positions 0 and 4 leave remainder 0 and restrict swiping to RIGHT;
        // positions 1 to 3 allow ALL directions.
        val lastPosInCurrentCircle = position % pageCount == 0
        val swipeDir = if (lastPosInCurrentCircle) SwipeDirection.RIGHT else SwipeDirection.ALL
        listener.setDirection(swipeDir)
    }

    private fun startAutoScroll(): Job {
        return lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the activity stops and reruns it from the
            // top on the next start, so item count is reread and the wait restarts at 5 seconds.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                val adapterItemCount = binding.pager.adapter?.itemCount ?: 0
                val hasItems = adapterItemCount > 0
                // With an empty or missing adapter nothing is scheduled until the next start.
                if (!isActive || !hasItems) return@repeatOnLifecycle

                // Advance one page every 5 seconds, wrapping back to the first page
                while (isActive && hasItems) {
                    delay(5000L)
                    val nextItem = binding.pager.currentItem + 1
                    // With 3 items and current item 2, next is 3, min keeps 3, which equals the
                    // count, so the pager jumps to 0 without animation; from item 0 it scrolls
                    // smoothly to 1.
                    val autoItem = min(nextItem, adapterItemCount)
                    if (autoItem == adapterItemCount) {
                        binding.pager.setCurrentItem(0, false)
                    } else {
                        binding.pager.setCurrentItem(autoItem)
                    }
                }
            }
        }
    }

    private fun openLogin() {
        openActivity(LoginActivity::class.java) {
            putExtra("opener_page_tag", "Welcome Slides Page")
        }
    }

    private fun openJourney() {
        autoScrollJob?.cancel()
        openActivityClearingTask(JourneyActivity::class.java, true)
        closeScreen()
    }

    companion object
}
