/*
 * Shows the user's badges in a four-column grid, with the views driven by a state flow from
 * BadgesViewModel. When the view is created, the fragment wires the toolbar back action and the
 * recycler. It then starts collecting view-model state and asks the view model to load. Loading
 * shows the animation. Success hides the animation, reveals the list container and passes the
 * badges to the adapter. Error hides the animation and shows a generic snackbar.
 */
package com.norvolio.wannawell.ui.profile.badge

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.bottomsheet.sendGoBack
import app.common.FragmentViewBindings
import app.extensions.makeInvisible
import app.extensions.setGridLayout
import app.extensions.show
import app.extensions.showSnackbar
import badge.ui.BadgeListAdapter
import com.norvolio.wannawell.R
import app.binding.BadgesListBinding as FragmentBadgesBinding
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class BadgesFragment : Hilt_BadgesFragment(R.layout.fragment_badges) {
    private val binding: FragmentBadgesBinding by FragmentViewBindings.viewBinding(this, FragmentBadgesBinding::bind)
    private val badgeListAdapter by lazy { BadgeListAdapter() }

    /**
     * Scoped to this fragment, so the view model and its state survive configuration changes but
     * end when the fragment is removed.
     */
    private val viewModel by viewModels<BadgesViewModel>(
        ownerProducer = { this },
    )

    override fun screenName(): String = analyticsScreenName
    /**
     * Java callers see this getter as analyticsScreenTitle, while Kotlin code and screenName still
     * use analyticsScreenName.
     */
    @get:JvmName("analyticsScreenTitle") val analyticsScreenName: String
        get() = "Badges Page"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()

        observeBadges()
        loadBadges()
    }

    private fun loadBadges() {
        viewModel.loadBadges()
    }

    private fun setupViews() {
        setupToolbar()
        setupRecycler()
    }

    private fun setupToolbar() {
        binding.toolbar.setOnBackClickedListener { sendGoBack() }
    }

    private fun setupRecycler() {
        binding.badgesRecycler.apply {
            // Four spans per row, so ten badges fill two full rows and a third row holding two.
            setGridLayout(4)
            adapter = badgeListAdapter
        }
    }

    private fun showError() {
        getString(R.string.somethig_went_wrong)
            .showSnackbar(binding.root)
    }

    private fun observeBadges() {
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection runs only while the view's lifecycle is at least STARTED and restarts
            // on return, so binding is never updated while the fragment is stopped.
            viewModel.getState().flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->
                if (state is ViewState.Loading) {
                    // Only the animation changes here; the list container keeps whatever
                    // visibility it already had.
                    binding.badgesLoadingGif.show()
                }

                if (state is ViewState.Success) {
                    val badges = state.value
                    binding.badgesLoadingGif.makeInvisible()
                    binding.badgesListContainer.show()
                    badgeListAdapter.submitList(badges)
                }

                if (state is ViewState.Error) {
                    state.message
                    binding.badgesLoadingGif.makeInvisible()
                    showError()
                }
            }
        }
    }

    companion object {
        /**
         * Gives the fragment an empty arguments bundle, so callers need no parameters to create
         * it.
         */
        fun newInstance() = BadgesFragment().apply {
            arguments = Bundle()
        }
    }
}
