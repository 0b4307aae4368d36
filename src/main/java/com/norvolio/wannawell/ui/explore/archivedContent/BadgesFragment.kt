/*
 * Displays archived content as a horizontally scrolling list under a toolbar with back and avatar
 * actions. When the view is created, it sets up the toolbar and list, starts collecting the view
 * model's section state and avatar flow against the view lifecycle, and then requests a refresh.
 * Section state controls the loading indicator, sends successful lists to the adapter and shows a
 * snackbar on error. Tapping an item gets a detail destination from the content navigator and
 * sends it.
 */
package com.norvolio.wannawell.ui.explore.archivedContent

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.entitlements.ChallengeStateController
import com.norvolio.wannawell.R
import app.binding.FragmentArchivedContentBinding
import app.content.ProgressedContent
import app.challenge.ui.linearSpacing as spacing
import app.explore.ExploreAdapter
import app.extensions.setHorizontalLinear
import kotlinx.coroutines.launch
import app.bottomsheet.NavDestination
import app.bottomsheet.sendGoBack
import app.bottomsheet.sendNavigation
import app.home.ui.createContentNavigator
import app.common.viewBinding
import ui.shared.state.ViewState
import app.bottomsheet.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class ArchivedContentFragment : Hilt_ArchivedContentFragment(R.layout.fragment_archived_content) {

    private val binding: FragmentArchivedContentBinding by viewBinding(FragmentArchivedContentBinding::bind)

    private val viewModel: ArchivedContentViewModel by viewModels()

    /**
     * The view model is read only inside the lambda, so it is resolved when the controller is
     * called, not when the fragment is constructed.
     */
    private val contentNavigator = createContentNavigator(
        this,
        ChallengeStateController { id, type ->
            viewModel.isChallengeInProgress(id, type)
        }
    )

    /**
     * This is created on first use in setupRecyclerView and then kept for the fragment's lifetime,
     * across view recreations.
     */
    private val exploreAdapter by lazy {
        ExploreAdapter(::onProgressContentClicked)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeState()
        // This runs on every view creation, including when the fragment comes back from the back
        // stack, not only the first time.
        viewModel.refresh()
    }

    override fun getAnalyticsScreenName() = "ArchivedContentFragment"

    private fun observeState() {
        observeSections()
        observeAvatar()
    }

    private fun observeSections() {
        viewLifecycleOwner.lifecycleScope.launch {
            // flowWithLifecycle collects only while the fragment's view is at least STARTED, and restarts
            // collection when it becomes STARTED again.
            viewModel.sections.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                binding.archivedContentLoadingGif.isVisible = state is ViewState.Loading
                if (state is ViewState.Success) {
                    exploreAdapter.submitList(state.value)
                }
                // On error the adapter keeps whatever list it last received.
                if (state is ViewState.Error) {
                    showError(binding.root)
                }
            }
        }
    }

    private fun observeAvatar() {
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.avatarFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle)
                .collect(binding.contentDetailToolbar::setProfileAvatar)
        }
    }

    private fun setupViews() {
        setupToolbar()
        setupRecyclerView()
    }

    private fun setupToolbar() {
        binding.contentDetailToolbar.apply {
            setOnBackClickedListener { sendGoBack() }
            setAvatarClickListener {
                sendNavigation(NavDestination.Profile)
            }
        }
    }

    private fun setupRecyclerView() = with(binding.rvArchivedContent) {
        setHorizontalLinear()
        // Top, left and right spacing all use spacing06, and no bottom spacing is set.
        spacing {
            setTopSpacing(context.resources.getDimension(R.dimen.spacing06))
            setLeftSpacing(context.resources.getDimension(R.dimen.spacing06))
            setRightSpacing(context.resources.getDimension(R.dimen.spacing06))
        }
        adapter = exploreAdapter
    }

    private fun onProgressContentClicked(progressContent: ProgressedContent) {
        val challengeId = progressContent.content.id
        // The id comes from the wrapped content, while the type comes from the progressed item
        // itself.
        val destination = contentNavigator.navigateToDetail(challengeId, progressContent.type)
        sendNavigation(destination)
    }

    private fun showError(container: View) = showErrorSnackbar(container)

    companion object {
        fun create() = ArchivedContentFragment()

        // Both factory methods return a new fragment that has no arguments.
        fun newInstance() = create()
    }
}
