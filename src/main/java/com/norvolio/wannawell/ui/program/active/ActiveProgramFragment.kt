/*
 * Shows a program's about and task tabs in a pager, backed by an activity-scoped view model that
 * is told which program to load once the view exists. Arguments set by the factory supply the
 * program id and starting tab, and the starting tab is applied just before the first draw, when
 * the postponed enter transition is also released. Flows from the view model drive the header
 * image, loading visibility, share setup and action results, each collected only while the view
 * lifecycle is at least started. Each non-null about value requests a share link and is forwarded
 * to child fragments, and the link callbacks then show or hide the share button. A result from a
 * child fragment opens an abandon confirmation dialog.
 */
package com.norvolio.wannawell.ui.program.active

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.core.os.bundleOf
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import appbar.attachOverlay
import arguments.putToken
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.norvolio.wannawell.MainActivity
import com.norvolio.wannawell.R
import app.binding.ChallengeDetailBinding6 as FragmentActiveChallengeBinding
import app.dynamiclink.DynamicLinkHandler
import com.norvolio.wannawell.domain.handler.dynamicLink.dynamicLinks
import com.norvolio.wannawell.ui.challenge.passive.ChallengeActionResult
import app.extensions.dpToPxInt
import app.extensions.load
import extensions.margin
import app.extensions.openActivity
import app.extensions.setNewTaskFlags
import app.extensions.setPagerInputEnabled
import app.extensions.shareText
import app.extensions.showSnackbar
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import navigation.passthroughChildrenNavigation
import navigation.sendGoBack
import state.filterSuccess
import app.common.viewBinding
import app.bottomsheet.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Active Program Page with the about and task tabs of a program.
 */
@AndroidEntryPoint(BaseFragment::class)
class ActiveProgramFragment : Hilt_ActiveProgramFragment(R.layout.fragment_active_challenge),
    DynamicLinkHandler.Listener {

    companion object Factory {
        /**
         * Stores the id and tab index under the same keys that programId and initialTabIndex read
         * back, plus the token through putToken; the tab index is used directly as a pager
         * position.
         */
        fun newInstance(programId: String, initialTab: Int, token: String?): ActiveProgramFragment =
            ActiveProgramFragment().apply {
                arguments = Bundle().apply {
                    putString("iQlAy9YXHwJHpRY", programId)
                    putInt("ezzl8OqsDL7fu6B", initialTab)
                    putToken(token)
                }
            }
    }

    private lateinit var activeProgramPageAdapter: ProgramPagerAdapter

    private val binding by viewBinding { FragmentActiveChallengeBinding.bind(it) }
    /**
     * Shared with the activity rather than owned by this fragment, so its state outlives this
     * fragment unless onDestroy clears it.
     */
    private val viewModel: ActiveProgramViewModel by activityViewModels()

    private val wannawellDynamicLinkHandler by dynamicLinks()

    /**
     * A missing bundle or id yields an empty string, and that empty id is still passed to
     * selectProgram.
     */
    private val programId get() = arguments?.getString("iQlAy9YXHwJHpRY").orEmpty()

    /**
     * Bundle.getInt returns 0 for an absent key, so the default tab is used only when arguments
     * itself is null.
     */
    private val initialTabIndex get() = arguments?.getInt("ezzl8OqsDL7fu6B") ?: ProgramTab.defaultTab().value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        passthroughChildrenNavigation()
        // Registered in onCreate with this fragment as lifecycle owner, so the listener does not
        // depend on the view existing.
        registerAbandonResultListener()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Held until setupWindowInsets releases it on the first pre-draw pass, after the pager has
        // moved to the initial tab.
        postponeEnterTransition()
        setupLayout()
        setupWindowInsets()
        collectAllFlows()

        // Runs on every view creation, so returning from the back stack requests the program
        // again.
        viewModel.selectProgram(programId)
    }

    override fun getAnalyticsScreenName(): String = "Active Program Page"

    override fun onDestroy() {
        super.onDestroy()
        // Runs only when the fragment itself is destroyed, not when just its view is, because the
        // view model lives as long as the activity.
        viewModel.clearState()
    }

    private fun setupLayout() {
        setupAppBar()
        setupTabs()
    }

    private fun collectAllFlows() {
        collectChallengeImage()
        collectLoadingState()
        collectShareEvents()

        collectPassiveEvents()

        observeNavigationEvents()
    }

    private fun collectChallengeImage() {
        viewLifecycleOwner.lifecycleScope.launch {
            // filterSuccess drops non-success states, so the image changes only when a program has
            // loaded, and each successful emission reloads it.
            viewModel.programStateFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterSuccess()
                .map { it.program.imageUrl }
                .collect(binding.challengeImage::load)
        }
    }

    private fun observeNavigationEvents() {
        lifecycleScope.launch {
            // The flow is only wrapped here, it is not collected
            viewModel.tabContentFlow
                .flowWithLifecycle(lifecycle)
        }
    }

    // Passive

    private fun collectPassiveEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.events
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { event ->
                    when (event) {
                        ChallengeActionResult.ChallengeAbandonFailure -> showErrorSnackbar()
                        ChallengeActionResult.TaskCompleteFailure -> showErrorMessage(binding.root)
                        is ChallengeActionResult.ChallengeAbandonSuccess -> openMainActivity()
                        else -> Log.d("Active Program Page", "Unhandled event: ${event.javaClass.simpleName}")
                    }
                }
        }
    }

    private fun setupWindowInsets() {
        binding.root.doOnPreDraw {
            // The adapter is already attached here, so the index takes effect; false jumps to the
            // page without a scroll animation.
            binding.viewPager.setCurrentItem(initialTabIndex, false)
            startPostponedEnterTransition()
        }
    }

    private fun setupTabs() {
        setupViewPager()
        attachTabMediator()
        with(binding.tabLayout) {
            tabGravity = TabLayout.GRAVITY_FILL
            margin(12.dpToPxInt())
            addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    // A null tab falls back to the default tab; otherwise the tab position is
                    // mapped through ProgramTab.fromPosition.
                    viewModel.selectTab(tab?.let { ProgramTab.fromPosition(it.position) } ?: ProgramTab.defaultTab())
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) = Unit
                override fun onTabReselected(tab: TabLayout.Tab?) = Unit
            })
        }
    }

    private fun attachTabMediator() {
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, position ->
            when (position) {
                // Positions matching neither tab value get no label.
                ProgramTab.AboutTab.value -> tab.text = getString(R.string.about)
                ProgramTab.YourTasksTab.value -> tab.text = getString(R.string.your_task)
            }
        }.attach()
    }

    private fun setupViewPager() {
        activeProgramPageAdapter = ProgramPagerAdapter(childFragmentManager, lifecycle)
        binding.viewPager.adapter = activeProgramPageAdapter
        binding.viewPager.setPagerInputEnabled(false)
    }

    private fun collectLoadingState() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.isLoadingFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect { isLoading ->
                    binding.viewPager.visibility = if (isLoading) View.GONE else View.VISIBLE
                    // The pager and the loading animation always take opposite visibilities, so
                    // exactly one of them is shown.
                    binding.activeChallengeLoadingGif.visibility = if (isLoading) View.VISIBLE else View.GONE
                }
        }
    }

    private fun collectShareEvents() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Null about values are skipped; each non-null one both starts a share-link request
            // and is handed to child fragments.
            viewModel.aboutFlow
                .flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .filterNotNull()
                .collect { challenge ->
                    requestDynamicLink(challenge.challengeId)

                    // FragmentManager keeps a result until a listener for the key receives it, so
                    // a child that registers later still gets this value.
                    childFragmentManager.setFragmentResult(
                        "ZUQH4Q2dU0z9JuT",
                        bundleOf("awKTUgqDLmLwb1O" to challenge)
                    )
                }
        }
    }

    private fun setupAppBar() {
        binding.actionBarView.apply {
            setOnBackClickedListener { sendGoBack() }

            setFavoriteVisibility(false)
        }

        binding.appBarLayout.attachOverlay(binding.overlayView)
    }

    private fun requestDynamicLink(programId: String) {
        wannawellDynamicLinkHandler.createProgramChallengeLink(programId, viewModel.userName)
    }

    override fun onLinkCreated(creationPair: Pair<String, Uri?>) {
        super.onLinkCreated(creationPair)

        // A creation result without a URI leaves the share button as it was.
        val challengeLink = creationPair.second ?: return

        binding.actionBarView.apply {
            // View.post runs the update on the main thread, whichever thread delivers this
            // callback.
            post {
                setShareVisibility(true)
                // aboutText and the link are read once here, so the share text stays fixed until
                // another link is created.
                val shareText = getString(R.string.challenge_share_text, viewModel.aboutText, challengeLink.toString())
                setOnShareClickedListener {
                    context?.shareText(shareText)
                }
            }
        }
    }

    override fun onError(key: String, exception: Exception?) {
        Log.e("Active Program Page", "onErrorDynamicLink, exception: ${exception?.message}")
        super.onError(key, exception)
        // Only failures for this program's key hide the share button; errors under other keys are
        // just logged.
        if (key == programId) {
            binding.actionBarView.post {
                binding.actionBarView.setShareVisibility(false)
            }
        }
    }

    // Abandon Confirmation Dialog

    private fun registerAbandonResultListener() {
        // The result payload is ignored; any result on this key opens the confirmation dialog.
        childFragmentManager.setFragmentResultListener(
            "JjqZpE0yynNeLRU",
            this@ActiveProgramFragment
        ) { _, _ -> showAbandonDialog() }
    }

    private fun showAbandonDialog() {
        // Nothing is shown when the fragment has no context.
        context?.let {
            // Choosing yes calls abandonProgram; the outcome arrives through the events flow,
            // where ChallengeAbandonSuccess opens the main activity and ChallengeAbandonFailure
            // shows a snackbar.
            val builder = MaterialAlertDialogBuilder(it, R.style.ThemeOverlay_App_MaterialAlertDialog)
                .setTitle(R.string.warning)
                .setMessage(R.string.do_you_want_to_abandon_this_challenge)
                .setPositiveButton(R.string.yes) { _, _ -> abandonProgram() }
                .setNegativeButton(R.string.cancel) { dialog, _ -> dialog.dismiss() }
                .setOnCancelListener { }

            val alertDialog = builder.create()
            alertDialog.show()

            alertDialog.setOnShowListener { }
        }
    }

    private fun abandonProgram() {
        viewModel.reloadProgram()
    }

    private fun openMainActivity() {
        // Starts MainActivity with the flags set by setNewTaskFlags, or does nothing without a
        // context.
        context?.openActivity(
            MainActivity::class.java
        ) { setNewTaskFlags() }
    }

    private fun showErrorSnackbar() {
        getString(R.string.somethig_went_wrong).showSnackbar(binding.root)
    }
}
