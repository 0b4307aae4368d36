/*
 * Shows one active challenge: a header image, an action bar with back, favorite and share buttons,
 * and a two-tab pager whose pages are child fragments. On view creation it wires the views, asks
 * the activity-scoped view model to refresh the challenge named by the arguments, and collects
 * several view-model flows only while the view is started. Each detail emission requests a share
 * link, whose callbacks show or hide the share button, and is handed to the child pages as a
 * fragment result. A result sent back by a child opens either the abandon-reason dialog or the
 * challenge task, and a successful abandon reopens the main activity.
 */
package com.norvolio.wannawell.ui.challenge.active

import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import analytics.putBundleValue
import navigation.passthroughChildrenNavigation
import navigation.sendGoBack
import challenge.attachOverlay
import app.common.viewBinding
import app.extensions.dpToPxFromNumber
import app.extensions.isNotNullOrEmpty
import app.extensions.loadImage
import app.extensions.openActivity
import app.extensions.setNewTaskFlags
import app.extensions.setPagerInputEnabled
import app.extensions.setTabMargins
import app.extensions.shareText
import app.hilt.AbandonChallengeDialog
import app.hilt.AbandonModel
import ui.shared.state.filterSuccess
import app.binding.ChallengeDetailBinding6 as FragmentActiveChallengeBinding
import app.dynamiclink.DynamicLinkHandler
import com.norvolio.wannawell.domain.handler.dynamicLink.dynamicLinks
import com.norvolio.wannawell.ui.challenge.passive.ChallengeActionResult
import com.norvolio.wannawell.ui.custom.ChallengeDetailActionBarView
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.filterNotNull

@AndroidEntryPoint(BaseFragment::class)
class ActiveChallengeFragment :
    Hilt_ActiveChallengeFragment(R.layout.fragment_active_challenge),
    DynamicLinkHandler.Listener {

    private val binding: FragmentActiveChallengeBinding by viewBinding(FragmentActiveChallengeBinding::bind)
    /**
     * Scoped to the activity rather than this fragment, so the same instance and its state outlive
     * this screen and are shared with other fragments of the activity.
     */
    private val mChallengeViewModel: ActiveChallengeViewModel by activityViewModels()
    private val wannawellDynamicLinkHandler by dynamicLinks()

    /**
     * Assigned in setupViewPager during onViewCreated; reading it before then throws.
     */
    private lateinit var activeChallengeViewPagerAdapter: ChallengeTabsAdapter

    override fun getAnalyticsScreenName(): String = "Active Challenge Detail Page"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Both run in onCreate, and the result listener is bound to the fragment's lifecycle
        // rather than the view's, so it is registered once and survives view recreation.
        passthroughChildrenNavigation()
        registerResultListener()
    }

    override fun onResume() {
        super.onResume()
        // Reset both here and in onPause, so the shared view model is cleared each time this
        // screen enters or leaves the foreground.
        mChallengeViewModel.resetState()
    }

    override fun onPause() {
        super.onPause()
        mChallengeViewModel.resetState()
    }

    override fun onError(key: String, exception: Exception?) {
        Log.e("Active Challenge Detail Page", "onErrorDynamicLink, exception: ${exception?.message}")
        super.onError(key, exception)
        // Link failures for other keys are ignored; the hide is posted so it runs on the action
        // bar's message queue after pending layout work.
        if (key == getChallengeId()) {
            binding.actionBarView.post { hideShareButton() }
        }
    }

    override fun onLinkCreated(creationPair: Pair<String, Uri?>) {
        super.onLinkCreated(creationPair)
        // A pair with a null URI shows nothing; only a created link makes the share button
        // visible.
        creationPair.second?.let { uri ->
            val actionBar = binding.actionBarView
            actionBar.post { showShareButton(actionBar, uri) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Views and the pager adapter are set up before the refresh and the collectors start, so
        // emissions always find the adapter and listeners in place.
        setupViews()
        setupInsets()
        wannawellDynamicLinkHandler.addListener(this)
        loadChallenge()
        collectAllFlows()
    }

    private fun collectAllFlows() {
        collectLoadingState()
        collectChallengeDetail()
        collectChallenge()
        collectChallengeState()
        collectPassiveEvents()
    }

    private fun loadChallenge() {
        mChallengeViewModel.refreshChallenge(getChallengeId())
    }

    private fun setupInsets() {
        val coordinator = binding.root

        // Runs once just before the first draw and then removes itself, jumping to the start tab
        // without animation and only then releasing the postponed enter transition.
        OneShotPreDrawListener.add(coordinator) {
            binding.viewPager.setCurrentItem(getStartPageIndex(), false)
            startPostponedEnterTransition()
        }
    }

    /**
     * Missing arguments or a missing key both give an empty string.
     */
    private fun getChallengeId() = arguments?.getString("CHALLENGE_ID_KEY", "") ?: ""

    /**
     * Bundle.getInt returns 0 for a missing key, so the About fallback applies only when there are
     * no arguments at all.
     */
    private fun getStartPageIndex() = arguments?.getInt("START_PAGE_INDEX_KEY")
        ?: StartTab.AboutTab.pageIndex

    private fun fetchChallengeData() {
        // Uses the id held by the view model, not the one from the arguments.
        mChallengeViewModel.getChallengeId().let { mChallengeViewModel.openChallengeTask(it) }
    }

    private fun createDynamicLink(challengeId: String) {
        // The outcome arrives later through onLinkCreated or onError.
        wannawellDynamicLinkHandler.createChallengeLink(challengeId, mChallengeViewModel.getCurrentUserId())
    }

    private fun setupTabLayout() {
        setupViewPager()
        setupTabMediator()
        binding.tabLayout.apply {
            tabGravity = TabLayout.GRAVITY_FILL
            setTabMargins(dpToPxFromNumber(8))
            addOnTabSelectedListener(
                object : TabLayout.OnTabSelectedListener {
                    override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                    override fun onTabSelected(tab: TabLayout.Tab?) {
                        // A null tab falls back to the About page; the pager is moved here by hand
                        // and the view model is told which tab is now selected.
                        val index = tab?.position ?: StartTab.AboutTab.pageIndex
                        binding.viewPager.apply {
                            currentItem = index
                        }
                        mChallengeViewModel.selectTab(index)
                    }
                    override fun onTabReselected(tab: TabLayout.Tab?) = Unit
                }
            )
        }
    }

    private fun setupViewPager() {
        // Pages are created by the child fragment manager, which is why details and results travel
        // through childFragmentManager below.
        activeChallengeViewPagerAdapter = ChallengeTabsAdapter(childFragmentManager, lifecycle)
        binding.viewPager.apply {
            adapter = activeChallengeViewPagerAdapter
            // With pager input turned off, page changes come from the tab listener and the
            // pre-draw jump.
            setPagerInputEnabled(false)
        }
    }

    private fun setupActionBar() {
        binding.actionBarView.apply {
            setOnBackClickedListener { sendGoBack() }
            setOnFavoriteClickedListener { mChallengeViewModel.toggleFavorite(it) }
        }
        attachOverlay(binding.appBarLayout, binding.overlayView)
    }

    private fun setupTabMediator() {
        // Only the two start-tab positions get a title; any other position keeps an empty tab.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            if (position == StartTab.AboutTab.pageIndex) tab.text = getString(R.string.about)
            else if (position == StartTab.YourTasksTab.pageIndex) tab.text = getString(R.string.your_task)
        }.attach()
    }

    private fun hideShareButton() = binding.actionBarView.setShareVisibility(false)

    private fun showShareButton(bar: ChallengeDetailActionBarView, link: Uri) {
        bar.setShareVisibility(true)
        // The message is built when the link arrives, so the challenge name is fixed at that
        // moment; a detached view without a context shares nothing.
        val message = getString(
            R.string.challenge_share_text,
            mChallengeViewModel.getChallengeName(),
            link.toString()
        )
        bar.setOnShareClickedListener { bar.context?.let { context -> shareText(context, message) } }
    }

    private fun setupViews() {
        setupActionBar()
        setupTabLayout()
    }

    private fun showAnswerDialog(question: String, answers: ArrayList<String>) {
        val taskModel = AbandonModel(
            mChallengeViewModel.getChallengeId(),
            mChallengeViewModel.getChallengeDescription(),
            question,
            answers
        )
        // Answers are copied into a new ArrayList, and the dialog is shown on the parent fragment
        // manager.
        val dialog = AbandonChallengeDialog.Builder(taskModel)
            .setListener { model, reason -> onAnswerSelected(model, reason) }
        dialog.show(parentFragmentManager)
    }

    private fun showDialogIfAvailable() {
        val q = mChallengeViewModel.getChallengeProgress()
        // With progress available the user is asked why they are abandoning; otherwise the
        // challenge task is opened directly.
        if (q != null) showAnswerDialog(q.question, ArrayList(q.answers))
        else fetchChallengeData()
    }

    private fun onAnswerSelected(item: AbandonModel, reason: String) {
        // The chosen reason and model go to the view model, whose success or failure returns as an
        // event in collectPassiveEvents.
        item.getChallengeId()
            .also { mChallengeViewModel.openChallengeTask(it, item, reason) }
    }

    private fun openMainActivity(reason: String?) {
        // Does nothing once the fragment is detached and has no context.
        context?.let {
            openActivity(it, MainActivity::class.java) {
                setNewTaskFlags()
            }
        }
    }

    private fun collectPassiveEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            mChallengeViewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        // All three failures share one error snackbar; an abandon success leaves
                        // for the main activity, and any other event is only logged.
                        ChallengeActionResult.FavoriteFailure,
                        ChallengeActionResult.TaskCompleteFailure,
                        ChallengeActionResult.ChallengeAbandonFailure ->
                            showErrorSnackbar(binding.root)
                        is ChallengeActionResult.ChallengeAbandonSuccess ->
                            openMainActivity(event.reason)
                        else -> Log.i(
                            "Active Challenge Detail Page",
                            "subscribeObservers: unknown event $event"
                        )
                    }
                }
        }
    }

    private fun collectChallengeDetail() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collected only; matching states update nothing here.
            mChallengeViewModel.uiState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filter { it.enName.isNotNullOrEmpty() }
                .collect { }
        }
    }

    private fun collectChallenge() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Every non-null emission requests a fresh link and resends the detail; the fragment
            // manager keeps only the latest result per key until a child listener consumes it.
            mChallengeViewModel.details
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterNotNull()
                .collect { detail ->
                    createDynamicLink(detail.challengeId)
                    // bundleOf throws IllegalArgumentException unless the detail is a type a
                    // Bundle can hold.
                    childFragmentManager.setFragmentResult(
                        "ZUQH4Q2dU0z9JuT",
                        bundleOf("awKTUgqDLmLwb1O" to detail)
                    )
                }
        }
    }

    private fun collectChallengeState() {
        viewLifecycleOwner.lifecycleScope.launch {
            mChallengeViewModel.challengeState
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterSuccess()
                .collect { state ->
                    with(binding) {
                        challengeImage.loadImage(state.challenge.imageUrl)
                        actionBarView.updateFavoriteState(state.isFavorite, true)
                    }
                }
        }
    }

    private fun collectLoadingState() {
        viewLifecycleOwner.lifecycleScope.launch {
            mChallengeViewModel.loadingFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { loading ->
                    with(binding) {
                        // The pager and the loading animation are always toggled opposite each
                        // other.
                        viewPager.isVisible = !loading
                        activeChallengeLoadingGif.isVisible = loading
                    }
                }
        }
    }

    private fun registerResultListener() {
        // The bundle is ignored; any result under this key triggers showDialogIfAvailable.
        childFragmentManager.setFragmentResultListener("JjqZpE0yynNeLRU", this) { _, _ ->
            showDialogIfAvailable()
        }
    }

    companion object {
        fun newInstance(challengeId: String, index: Int, utmSource: String?) =
            ActiveChallengeFragment().apply {
                // The index is stored as an Int so getStartPageIndex can read it back, and
                // putBundleValue adds utmSource to the same arguments bundle.
                arguments = bundleOf(
                    "CHALLENGE_ID_KEY" to challengeId,
                    "START_PAGE_INDEX_KEY" to index
                ).apply { putBundleValue(utmSource) }
            }
    }
}
