/*
 * Shows one mini challenge's detail screen, with a banner image, a two-tab pager and a join
 * button, all driven by the activity-scoped ValsaRioDetailViewModel. onViewCreated postpones the
 * enter transition, builds the toolbar, pager and tabs, asks the view model to load the id from
 * the arguments, and then starts three collectors. The success UI state sets the banner, the join
 * button's click action and the passive layout. The event flow toggles the button and shows
 * snackbars or a tooltip, and the detail state moves the pager. Tab selections go back through
 * setChallengeStatus, and onDestroyView clears the shared state.
 */
package com.norvolio.wannawell.ui.valsario.detail

import android.os.Bundle
import android.view.View
import androidx.core.view.doOnPreDraw
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsEvent
import analytics.EventNameUtils
import analytics.putBundleValue
import bottomsheet.passthroughChildrenNavigation
import bottomsheet.sendGoBack
import app.challenge.AppBarOverlays
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvolio.wannawell.R
import app.binding.ChallengeDetailBinding as FragmentValsaRioBinding
import com.norvolio.wannawell.ui.challenge.active.StartTab
import common.MAX_TOTAL_MINI_CHALLENGES_ALLOWED
import app.common.viewBinding
import app.extensions.disable
import app.extensions.dpToPxInt
import app.extensions.enable
import app.extensions.hide
import app.extensions.isNotEmpty
import app.extensions.load
import app.extensions.setPagerInputEnabled
import app.extensions.setTabMargins
import app.extensions.show
import extensions.showInfoSnackbar
import app.extensions.showSnackbar
import extensions.showTooltip
import ui.valsario.about.ValsaRioPagerAdapter
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import app.valsario.detail.ValsaRioDetail
import app.valsario.detail.ValsaRioError
import app.valsario.detail.ValsaRioState
import state.filterSuccess
import dagger.hilt.android.AndroidEntryPoint
import com.norvolio.wannawell.ui.valsario.detail.ValsaRioDetailEvent as BaseFragment
import android.content.Context
import app.challenge4.ValsaRio

/**
 * Hilt injects this fragment; the annotation names app.bottomsheet.BaseFragment as its base, and
 * the Hilt_ parent receives the layout id.
 */
@AndroidEntryPoint(app.bottomsheet.BaseFragment::class)
class ValsaRioDetailFragment :
    Hilt_ValsaRioDetailFragment(R.layout.fragment_mini_challenge) {
    private val binding by viewBinding(FragmentValsaRioBinding::bind)

    /**
     * Scoped to the activity, so this instance outlives the fragment's view and is shared with
     * anything else in the same activity.
     */
    private val viewModel by activityViewModels<ValsaRioDetailViewModel>()

    /**
     * A missing argument gives an empty id, which is still passed to loadValsaRio.
     */
    private val challengeId: String
        get() = arguments
            ?.getString("CHALLENGE_ID_KEY")
            .orEmpty()

    /**
     * Falls back to the About index both when there are no arguments and when the key is missing.
     */
    private val startPageIndex: Int
        get() = arguments
            ?.getInt("START_PAGE_INDEX_KEY", ABOUT_TAB_INDEX)
            ?: ABOUT_TAB_INDEX

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called once per fragment instance, before any view exists.
        passthroughChildrenNavigation()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The view model lives on in the activity, so its state is cleared here; otherwise the
        // next detail screen could start from this challenge's stale state.
        viewModel.resetState()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The transition is resumed in setupPagerOnLayout, after the start page is set, so the
        // screen never animates in on the wrong tab.
        postponeEnterTransition()
        setupViews()
        // Loading must start before observeViewModel, but because the collectors read flows,
        // results that arrive in between are not lost.
        loadChallenge()
        observeViewModel()
    }

    /**
     * Reports the constant "Minor Challenge Page" as the analytics screen name.
     */
    override fun getAnalyticsScreenName(): String = pageName; private val pageName: String
        get() = "Minor Challenge Page"

    private fun setupViews() {
        setupToolbar()
        setupUi()
    }

    private fun setupToolbar() = with(binding) {
        actionBarView.apply {
            setOnBackClickedListener { sendGoBack() }
            setFavoriteVisibility(false)
            setShareVisibility(false)
        }
        // Ties the overlay view to the app bar so the overlay follows the bar's scroll state.
        AppBarOverlays.attachOverlay(appBarLayout, overlayView)
    }

    private fun loadChallenge() {
        viewModel.loadValsaRio(challengeId)
    }

    private fun setupUi() {
        setupViewPager()
        setupTabs()
        setupTabLayout()
        // This order matters: the adapter must exist before the mediator attaches, and the
        // pre-draw page jump needs both.
        setupPagerOnLayout()
    }

    private fun setupViewPager() = with(binding) {
        viewPager.adapter = ValsaRioPagerAdapter(childFragmentManager, lifecycle)
        // With pager input off, the page changes only through tab taps via the mediator and the
        // setCurrentItem calls in this file.
        viewPager.setPagerInputEnabled(false)
    }

    private fun setupTabs() = with(binding) {
        TabLayoutMediator(tabLayout, viewPager) { tab, position ->
            configureTabTitle(tab, position)
        }.attach()
    }

    private fun configureTabTitle(tab: TabLayout.Tab, position: Int) {
        // Positions that match neither tab keep the title the mediator gave them.
        when (position) {
            StartTab.AboutTab.pageIndex -> tab.text = getString(R.string.about)
            StartTab.YourTasksTab.pageIndex -> tab.text = getString(R.string.your_task)
        }
    }

    private fun setupTabLayout() = with(binding) {
        tabLayout.apply {
            tabGravity = TabLayout.GRAVITY_FILL
            setTabMargins(12.dpToPxInt())
        }
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabReselected(tab: TabLayout.Tab?) {}
            override fun onTabUnselected(tab: TabLayout.Tab?) {}
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // A null tab is reported as the About index, so the view model always gets a valid
                // position.
                val position = tab?.position ?: StartTab.AboutTab.pageIndex
                viewModel.setChallengeStatus(position)
            }
        })
    }

    private fun setupPagerOnLayout() {
        binding.root.doOnPreDraw {
            // Jumps without animation, so a start index of Your Tasks shows that page directly on
            // the first frame.
            binding.viewPager.setCurrentItem(startPageIndex, false)
            // Runs inside the pre-draw callback, so the transition starts only after the page jump
            // is done.
            startPostponedEnterTransition()
        }
    }

    private fun setJoinClickListener() {
        // The click passes the tapped view so that the tooltip anchors to the button.
        binding.joinButton.setOnClickListener { view -> showJoinLimitMessage(view) }
    }

    private fun setLeaveClickListener() = with(binding.joinButton) {
        setOnClickListener {
            // The analytics event is sent before handlePendingAction, so it records the tap even
            // if the action fails.
            sendDetailsIntent()
            viewModel.handlePendingAction()
        }
    }

    private fun observeViewModel() {
        observeJoinState()
        observePageSelection()
        // All three collectors use the view lifecycle scope and flowWithLifecycle, so they pause
        // when the view is stopped and end with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.uiStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterSuccess()
                .collect { data ->
                    data.valsaRio.imageUrl?.let { binding.challengeImage.load(it) }
                    // Runs on every success emission, so the click listener is replaced each time
                    // the joinable flag changes.
                    updateJoinButton(data)
                    handleChallengeState(data)
                }
        }
    }

    private fun observeJoinState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { joinChallengeEvent ->
                    when (joinChallengeEvent) {
                        // The button is re-enabled on Failed here, or by updateJoinButton when the
                        // next success state arrives.
                        BaseFragment.Loading -> binding.joinButton.disable()
                        BaseFragment.Active -> handleEvent(ValsaRioState.Active)
                        is BaseFragment.Failed -> {
                            binding.joinButton.enable()
                            handleJoinResult(joinChallengeEvent)
                        }

                        // Idle is handled as Passive, which shows the leave message.
                        BaseFragment.Idle -> handleEvent(ValsaRioState.Passive)
                    }
                }
        }
    }

    private fun observePageSelection() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.detailState
                // only react once the third value of the state is set
                .filter { it.third.isNotEmpty() }
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { (_, startTab) ->
                    if (binding.viewPager.currentItem != startTab.pageIndex) {
                        // Checking the current item first avoids a redundant animated scroll and a
                        // repeated onTabSelected call when the pager is already there.
                        binding.viewPager.setCurrentItem(startTab.pageIndex)
                    }
                }
        }
    }

    private fun handleChallengeState(data: ValsaRioDetail) {
        // A passive challenge gets the About tab, the bottom padding and the start button.
        if (data.valsaRioState.isPassive) showTabsAndStartButton()
        else hideTabsAndStartButton()
    }

    private fun updateJoinButton(data: ValsaRioDetail) = with(binding.joinButton) {
        enable()
        // A false joinableByCountLimit gives the tooltip listener; true gives the listener that
        // sends analytics and calls handlePendingAction.
        if (!data.joinableByCountLimit) setJoinClickListener()
        else setLeaveClickListener()
    }

    private fun sendDetailsIntent() {
        AnalyticsEvent
            .MinorChallengeJoinFinalStepClicked(
                valsaRioName = EventNameUtils.firstNonEmpty(
                    viewModel.challengeName,
                    viewModel.challengeDescription
                )
            )
            .also(::trackAnalytics)
    }

    private fun handleEvent(event: ValsaRioState) {
        when (event) {
            ValsaRioState.Active -> showJoinSuccess()
            // Finished shows no message.
            ValsaRioState.Finished -> Unit
            ValsaRioState.Passive -> showLeaveSuccess()
        }
    }

    private fun handleJoinResult(joinChallengeData: BaseFragment.Failed) {
        when (joinChallengeData.error) {
            ValsaRioError.UpperLimitReachedError -> showJoinLimitMessage(binding.joinButton)
            // A failure without an error gets a generic error snackbar.
            null -> showErrorSnackbar(binding.root)
        }
    }

    private fun showTabsAndStartButton(): Unit = with(binding) {
        // Passive challenges always return to About, whatever tab was open before.
        viewPager.setCurrentItem(StartTab.AboutTab.pageIndex)
        tabLayout.show()
        // The 104 dp bottom padding keeps the card's content clear of the start button container.
        contentCard.setPadding(0, 0, 0, 104.dpToPxInt())
        passiveValsaRioStartButtonContainer.isVisible = true
    }

    private fun hideTabsAndStartButton() = with(binding) {
        // A joined mini challenge keeps its tabs: its About tab holds the end button.
        tabLayout.show()
        // Drops the bottom padding because the start button container is gone.
        contentCard.setPadding(0, 0, 0, 0)
        passiveValsaRioStartButtonContainer.isGone = true
    }

    private fun showJoinLimitMessage(view: View) {
        // The limit count is passed into the string as text from
        // MAX_TOTAL_MINI_CHALLENGES_ALLOWED.
        showTooltip(
            binding.root.context,
            getString(
                R.string.you_can_have_7_active_minor_challenges_one_at_a_time,
                MAX_TOTAL_MINI_CHALLENGES_ALLOWED.toString()
            ),
            dropDownAnchorView = view
        )
    }

    private fun showJoinSuccess() {
        // Does nothing if the fragment is already detached and has no context.
        context?.let { context ->
            showSnackbar(
                context,
                getString(R.string.join_mini_challenge_success_message),
                rootView = binding.root
            )
        }
    }

    private fun showLeaveSuccess() {
        // Uses the info style of snackbar, unlike the join message, and does nothing without a
        // context.
        context?.let { context ->
            showInfoSnackbar(
                context,
                getString(R.string.left_mini_challenge_success_message),
                binding.root
            )
        }
    }

    companion object {
        /**
         * The tab indices are copied from StartTab so that callers and argument defaults agree
         * with the pager order.
         */
        private val ABOUT_TAB_INDEX = StartTab.AboutTab.pageIndex
        private val YOUR_TASK_TAB_INDEX = StartTab.YourTasksTab.pageIndex
        fun newInstance(
            startPageIndex: Int,
            challengeId: String,
            name: String?
        ) = ValsaRioDetailFragment().apply {
            // The keys must match the ones read by the challengeId and startPageIndex getters, or
            // the screen loads an empty id on the About tab.
            arguments = Bundle().apply {
                putInt("START_PAGE_INDEX_KEY", startPageIndex)
                putString("CHALLENGE_ID_KEY", challengeId)
                // The name goes in through putBundleValue under its own key; this fragment never
                // reads it back.
                putBundleValue(name)
            }
        }

        /**
         * true selects Your Tasks and false selects About.
         */
        fun getTabIndex(isYourTasks: Boolean): Int {
            return if (isYourTasks) getYourTaskTabIndex()
            else getAboutTabIndex()
        }

        fun getAboutTabIndex() = ABOUT_TAB_INDEX
        fun getYourTaskTabIndex() = YOUR_TASK_TAB_INDEX

        /** The tab a deep link opens: Your Tasks for a joined mini challenge, else About. */
        fun typeUiOf(isJoined: Boolean): Int = getTabIndex(isJoined)
    }
}

/** The banner of the mini challenge, shown at the top. */
private val ValsaRio.imageUrl: String? get() = banner

/** A short snackbar with [message] on [rootView]. */
private fun showSnackbar(context: Context, message: String, rootView: View) =
    app.extensions.showSnackbar(context, message, rootView)
