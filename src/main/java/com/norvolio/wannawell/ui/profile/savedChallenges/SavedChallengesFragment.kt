/*
 * Shows the saved challenges in a horizontal list, with a loading view and a no-result panel. When
 * the view is created, the fragment wires the toolbar's back action and sets up the list's layout
 * and spacing. It then collects the view model's challenge state and switches which view is
 * visible for each state. The adapter asks the view model whether each item is saved and hands
 * item taps to challenge navigation. setupViews runs before observeChallenges, so the list already
 * has its adapter when the first state arrives.
 */
package com.norvolio.wannawell.ui.profile.savedChallenges

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.norvolio.wannawell.R
import app.bottomsheet.sendGoBack
import app.binding.SavedChallengesBinding as FragmentSavedChallengesBinding
import app.extensions.setHorizontalLinear
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import utils.createChallengeDelegate
import app.challenge.ui.linearSpacing
import utils.navigateChallengeWithOpenerTagIncluded
import app.common.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class SavedChallengesFragment : Hilt_SavedChallengesFragment(R.layout.fragment_saved_challenges) {
    private val binding by viewBinding(FragmentSavedChallengesBinding::bind)

    private val viewModel: SavedChallengesViewModel by viewModels()

    /**
     * The first callback answers saved status for an id and type through the view model. The
     * second is this fragment's navigation handler.
     */
    private val savedChallengesAdapter by createChallengeDelegate(
        { id, type -> viewModel.isChallengeSaved(id, type) },
        this::navigateChallengeWithOpenerTagIncluded
    )

    override fun screenName(): String = analyticsScreenName
    /**
     * On the JVM the getter is named analyticsScreenTitle, and screenName returns the same fixed
     * string.
     */
    @get:JvmName("analyticsScreenTitle") val analyticsScreenName: String
        get() = "SavedChallengesFragment"

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        setupViews()
        observeChallenges()
    }

    private fun setupViews() = with(binding) {
        toolbar.setOnBackClickedListener { sendGoBack() }

        rvFavoritedChallenges.apply {
            setHorizontalLinear()
            adapter = savedChallengesAdapter
            linearSpacing {
                topSpacing(resources.getDimension(R.dimen.spacing03))
                leftSpacing(resources.getDimension(R.dimen.spacing06))
                rightSpacing(resources.getDimension(R.dimen.spacing06))
            }
        }
        noResultSavedChallenges.noResultContent.setText(getString(R.string.no_saved_challenge_description))
    }

    /**
     * Collection runs in the view's lifecycle scope, so it ends when the view is destroyed.
     * flowWithLifecycle pauses it while the view is below STARTED.
     */
    private fun observeChallenges() = viewLifecycleOwner.lifecycleScope.launch {
        viewModel.challenges
            .flowWithLifecycle(viewLifecycleOwner.lifecycle)
            .collect { state ->
                with(binding) {
                    // Every non-loading state first shows the list and hides the panel. Success
                    // and Error then override this, so Success with an empty list hides the list
                    // and shows the panel.
                    if (state is ViewState.Loading) {
                        contentLoadingView.isVisible = true
                        rvFavoritedChallenges.isVisible = false
                        noResultSavedChallenges.root.isVisible = false
                    } else {
                        contentLoadingView.isVisible = false
                        rvFavoritedChallenges.isVisible = true
                        noResultSavedChallenges.root.isVisible = false
                    }

                    if (state is ViewState.Success) {
                        rvFavoritedChallenges.isVisible = state.value.isNotEmpty()
                        noResultSavedChallenges.root.isVisible = state.value.isEmpty()
                        savedChallengesAdapter.submitList(state.value)
                    }

                    if (state is ViewState.Error) {
                        val errorMessage = state.message
                        // On error, the no-result panel takes the place of the list, and a
                        // snackbar is shown on the root view.
                        noResultSavedChallenges.root.isVisible = true
                        rvFavoritedChallenges.isVisible = false
                        showErrorSnackbar(root)
                    }
                }
            }
    }

    companion object {

        fun newInstance() =
            SavedChallengesFragment().apply {
                // The fragment is created with an empty arguments bundle.
                arguments = Bundle()
            }
    }
}
