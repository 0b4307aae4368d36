/*
 * Shows one active serial challenge: a header image, a toolbar with back and share actions, and a
 * two-tab pager. onViewCreated postpones the enter transition, builds the views, starts the
 * collectors and then asks the activity-scoped view model to select the serial id taken from the
 * arguments. The view model's flows then drive the image, the loading state and events such as
 * abandon success. Each about value they emit also triggers a share-link request and is forwarded
 * to child fragments as a fragment result. The dynamic link handler answers through onLinkCreated
 * or onError, which show or hide the share button, and a child fragment result opens an abandon
 * dialog whose yes button finishes the serial.
 */
package com.norvolio.wannawell.ui.serial.active

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.OneShotPreDrawListener
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import analytics.putBundleValue
import bottomsheet.passthroughChildrenNavigation
import bottomsheet.sendGoBack
import challenge.attachOverlay
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import app.binding.ChallengeDetailBinding6 as FragmentActiveChallengeBinding
import app.dynamiclink.DynamicLinkHandler
import com.norvolio.wannawell.domain.handler.dynamicLink.dynamicLinks
import com.norvolio.wannawell.ui.challenge.passive.ChallengeActionResult
import com.norvolio.wannawell.ui.custom.ChallengeDetailActionBarView
import dagger.hilt.android.AndroidEntryPoint
import app.extensions.dpToPxInt
import app.extensions.load
import app.extensions.openActivity
import app.extensions.setNewTaskFlags
import app.extensions.setPagerInputEnabled
import app.extensions.setTabMargins
import app.extensions.shareText
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import state.filterSuccess
import app.common.viewBinding
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class ActiveSerialFragment : Hilt_ActiveSerialFragment(R.layout.fragment_active_challenge),
    DynamicLinkHandler.Listener {

    private val binding by viewBinding(FragmentActiveChallengeBinding::bind)
    /**
     * Assigned only in setupViewPager during onViewCreated; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var activeSerialPageAdapter: ActivePagerAdapter
    /**
     * Scoped to the activity, so the same instance is shared with other fragments and outlives
     * this view; that is why onDestroyView calls reset.
     */
    private val viewModel by activityViewModels<ActiveSerialViewModel>()
    private val wannawellDynamicLinkHandler by dynamicLinks()

    override fun getAnalyticsScreenName(): String = "Active Serial Page"

    /**
     * Registered in onCreate with the fragment as lifecycle owner, so it survives view recreation;
     * any result under this key opens the dialog, and the bundle is ignored.
     */
    private fun registerResultListener() {
        childFragmentManager.setFragmentResultListener(
            "JjqZpE0yynNeLRU", this
        ) { _, _ ->
            showAbandonDialog()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        passthroughChildrenNavigation()
        registerResultListener()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Without this reset, the activity-scoped state would still be present the next time this
        // screen is shown.
        viewModel.reset()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Resumed by the pre-draw listener from setupInsetsListener once the initial tab has been
        // set.
        postponeEnterTransition()

        setupViews()
        setupInsetsListener()
        setupContent()

        // A missing argument yields an empty id, which is passed to the view model unchanged.
        val serialId = getSerialIdArg()
        viewModel.selectSerial(serialId)
    }

    private fun getSerialIdArg() = arguments?.getString("WAmvl4JZKtrkoBd") ?: ""


    private fun hideShareButton() {
        binding.actionBarView.setShareVisibility(false)
    }

    /**
     * The message is built once per call using aboutText at that moment, so a later about change
     * is reflected only when a new link arrives.
     */
    private fun showShareButton(actionBarView: ChallengeDetailActionBarView, shortLink: Uri) {
        actionBarView.setShareVisibility(true)
        val shareMessage = getString(
            R.string.challenge_share_text, viewModel.aboutText, shortLink.toString()
        )
        actionBarView.setOnShareClickedListener {
            actionBarView.context?.shareText(shareMessage)
        }
    }

    override fun onLinkCreated(creationPair: Pair<String, Uri?>) {
        super.onLinkCreated(creationPair)
        // A null link leaves the share button as it is; post runs the update through the action
        // bar view's message queue.
        creationPair.second?.let { shortLink ->
            binding.actionBarView.apply {
                post {
                    showShareButton(this, shortLink)
                }
            }
        }
    }

    override fun onError(key: String, exception: Exception?) {
        Log.e("Active Serial Page", "onErrorDynamicLink, exception: ${exception?.message}")
        super.onError(key, exception)
        // Only errors for the serial currently shown hide the button; a null current id is
        // compared as an empty string.
        if (key == viewModel.currentSerialId ?: "") {
            binding.actionBarView.post {
                hideShareButton()
            }
        }
    }

    private fun setupViews() {
        setupToolbar()
        setupPagerAndTabs()
    }

    private fun setupToolbar() = with(binding.actionBarView) {
        setOnBackClickedListener {
            sendGoBack()
        }
        setFavoriteVisibility(false)
        val appBarLayout = binding.appBarLayout
        attachOverlay(appBarLayout, binding.overlayView)
    }


    private fun setupPagerAndTabs() {
        setupViewPager()
        attachTabMediator()
        with(binding.tabLayout) {

            tabGravity = TabLayout.GRAVITY_FILL
            val sideMargin = 12.dpToPxInt()
            setTabMargins(this, sideMargin)

            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // Falls back to SerialTab.default when the tab is null or fromValue gives no
                    // match.
                    val selectedTab = tab?.let { SerialTab.fromValue(it.position) }
                        ?: SerialTab.default
                    viewModel.selectTab(selectedTab)
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            })
        }
    }

    private fun setupViewPager() {
        activeSerialPageAdapter = ActivePagerAdapter(childFragmentManager, lifecycle)

        binding.viewPager.apply {
            adapter = activeSerialPageAdapter
        }
        // With user input disabled, pages change only through tab selection or setCurrentItem.
        binding.viewPager.setPagerInputEnabled(false)
    }

    /**
     * TabLayoutMediator.attach throws if the pager has no adapter, so setupViewPager must run
     * first. Positions that match neither SerialTab value keep an unlabeled tab.
     */
    private fun attachTabMediator() = TabLayoutMediator(
        binding.tabLayout, binding.viewPager
    ) { tab, pos ->
        when (pos) {
            SerialTab.About.instance.value -> {
                tab.text = getString(R.string.about)
            }

            SerialTab.YourTasks.instance.value -> {
                tab.text = getString(R.string.your_task)
            }
        }
    }.attach()


    private fun setupContent() {
        collectChallengeImage()
        collectSerialState()
        collectLoadingState()
        collectDetailState()
    }

    private fun collectChallengeImage() {
        // Runs in the view lifecycle scope, so the coroutine is cancelled when the view is
        // destroyed; flowWithLifecycle also pauses collection while the lifecycle is below
        // STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.detailStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterSuccess()
                .map { ui -> ui.program.imageUrl }
                .collectLatest(binding.challengeImage::load)
        }
    }


    private fun collectSerialState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.aboutFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collectLatest { serial ->
                    sendShareLink(serial.challengeId)
                    // Child fragments listening on this key receive the serial under the bundle
                    // key; the manager keeps the latest result until a listener consumes it.
                    childFragmentManager.setFragmentResult(
                        "ZUQH4Q2dU0z9JuT",
                        bundleOf("awKTUgqDLmLwb1O" to serial)
                    )
                }
        }
    }

    private fun collectLoadingState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.inactiveFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { isActive ->
                    binding.viewPager.visibility = if (!isActive) View.VISIBLE else View.GONE
                    binding.activeChallengeLoadingGif.visibility =
                        if (isActive) View.VISIBLE else View.GONE
                }
        }
    }

    private fun collectDetailState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.eventFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        ChallengeActionResult.TaskCompleteFailure ->
                            animateReveal(binding.root)

                        is ChallengeActionResult.ChallengeAbandonSuccess -> {
                            openMainActivity()
                        }

                        ChallengeActionResult.ChallengeAbandonFailure -> animateReveal(
                            binding.root
                        )

                        else -> Log.d(
                            "Active Serial Page",
                            "Unhandled event: ${event.javaClass.simpleName}"
                        )
                    }
                }
        }
    }

    private fun sendShareLink(serialId: String) {
        wannawellDynamicLinkHandler.createSerialChallengeLink(serialId, viewModel.userId)
    }

    /**
     * When arguments are missing it uses SerialTab.default.value; ViewPager2.setCurrentItem clamps
     * the value to the adapter's range.
     */
    private fun getInitialTabArg() = arguments?.getInt("gFKh2VSzndbV6dM") ?: SerialTab.default.value

    /**
     * The new-task flags start MainActivity as a fresh task; the call returns null when the
     * fragment is detached.
     */
    private fun openMainActivity() = context?.let { ctx ->
        ctx.openActivity(MainActivity::class.java) { setNewTaskFlags() }
    }

    private fun setupInsetsListener() {
        val root = binding.root
        // Selects the initial tab once the layout is about to be drawn, then resumes the enter transition
        OneShotPreDrawListener.add(root) {
            val tab = getInitialTabArg()
            // Because smoothScroll is false, the first drawn frame already shows the requested
            // page instead of an animation to it.
            binding.viewPager.setCurrentItem(tab, false)
            startPostponedEnterTransition()
        }
    }

    private fun showAbandonDialog() {
        // No dialog is shown when the fragment has no context.
        context?.let {
            MaterialAlertDialogBuilder(it, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle(R.string.warning)
                .setMessage(R.string.do_you_want_to_abandon_this_challenge)
                .setPositiveButton(R.string.yes) { _, _ -> abandonActiveSerial() }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setOnCancelListener {}
                .create()
                .also { dialog ->
                    dialog.show()
                    dialog.setOnShowListener {
                    }
                }
        }
    }

    /**
     * The outcome comes back through eventFlow as ChallengeAbandonSuccess or
     * ChallengeAbandonFailure and is handled in collectDetailState.
     */
    private fun abandonActiveSerial() = viewModel.finishSerial()

    /**
     * The argument keys written here must match those read by getSerialIdArg and getInitialTabArg,
     * or those readers fall back to their defaults.
     */
    companion object Factory {
        fun newInstance(
            serialId: String,
            initialTab: Int,
            sourceTag: String? = null
        ): ActiveSerialFragment =
            ActiveSerialFragment().apply {
                arguments = Bundle().apply {
                    putString("WAmvl4JZKtrkoBd", serialId)
                    putInt("gFKh2VSzndbV6dM", initialTab)
                    putBundleValue(sourceTag)
                }
            }
    }
}
