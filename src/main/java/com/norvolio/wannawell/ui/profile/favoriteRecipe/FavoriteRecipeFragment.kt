/*
 * Shows the user's favorite recipes in a list, with a loading view and a no-result card.
 * onViewCreated sets up the toolbar and list first, then collects the view model's state flow.
 * Each Loading, Success or Error state decides which of the three views is visible. Recipe taps go
 * through the adapter to a premium handler, which reads the view model's premium check and sends a
 * RecipeDetail navigation when it opens a recipe.
 */
package com.norvolio.wannawell.ui.profile.favoriteRecipe

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import com.norvolio.wannawell.R
import app.binding.FavoriteRecipesBinding as FragmentFavoriteRecipeBinding
import com.norvolio.wannawell.domain.handler.purchase.createPremiumDelegate
import app.extensions.setHorizontalLinear
import kotlinx.coroutines.launch
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.premium.PaywallTagArgs
import recyclerview.createRecipeClickDelegate
import app.challenge.ui.linearSpacing
import ui.shared.state.ViewState
import app.common.viewBinding
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment

@AndroidEntryPoint(BaseFragment::class)
class FavoriteRecipeFragment : Hilt_FavoriteRecipeFragment(R.layout.fragment_favorite_recipe) {

    private val binding by viewBinding(FragmentFavoriteRecipeBinding::bind)
    private val viewModel by viewModels<FavoriteRecipeViewModel>()

    /**
     * The premium check is passed as a lambda, so the handler reads viewModel.isPremium() each
     * time it calls it, not once when the fragment is built.
     */
    private val purchasableContentHandler by createPremiumDelegate(
        resourceProvider = { viewModel.isPremium() },
        openNavDestination = ::openRecipeDetail,
        args = PaywallTagArgs(openerPageTag = "Recipe Page")
    )

    /**
     * Property initializers run in declaration order, so this must stay below
     * purchasableContentHandler, which it reads.
     */
    private val favoriteRecipeAdapter by createRecipeClickDelegate(
        purchasableContentHandler = purchasableContentHandler
    )

    override fun screenName(): String = analyticsScreenName
    /**
     * The getter is exposed to Java under the name analyticsScreenTitle, and screenName returns
     * the same text.
     */
    @get:JvmName("analyticsScreenTitle") val analyticsScreenName: String
        get() = "Profile Favorite Recipes Page"

    private fun openRecipeDetail(id: String, tag: String) {
        sendNavigation(NavDestination.RecipeDetail(id, tag))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        observeViewModel()
    }

    /**
     * Called before observeViewModel, so the list already has its adapter and spacing when the
     * first state arrives.
     */
    private fun setupViews() = with(binding) {
        toolbar.setOnBackClickedListener { sendGoBack() }

        rvFavoriteRecipes.apply {
            setHorizontalLinear()
            setAdapter(favoriteRecipeAdapter)

            linearSpacing {
                topSpacing(resources.getDimension(R.dimen.spacing03))
                leftSpacing(resources.getDimension(R.dimen.spacing06))
                rightSpacing(resources.getDimension(R.dimen.spacing06))
            }
        }

        // The card text is set once here, so the card shows it both for an empty Success and for
        // an Error.
        noResultCard.noResultContent.text = getString(R.string.no_liked_recipe_description)
    }

    private fun observeViewModel() {
        viewLifecycleOwner.lifecycleScope.launch {

            // flowWithLifecycle collects only while the view is at least STARTED, and restarts
            // collection when the view returns to that state.
            viewModel.state.flowWithLifecycle(viewLifecycleOwner.lifecycle).collect { state ->

                if (state is ViewState.Loading) {
                    binding.contentLoadingView.isVisible = true
                    binding.rvFavoriteRecipes.isVisible = false
                    binding.noResultCard.root.isVisible = false
                } else {
                    binding.contentLoadingView.isVisible = false
                    binding.rvFavoriteRecipes.isVisible = true
                    binding.noResultCard.root.isVisible = false
                }

                if (state is ViewState.Success) {
                    binding.noResultCard.root.isVisible = state.value.isEmpty()
                    binding.rvFavoriteRecipes.isVisible = state.value.isNotEmpty()

                    // The whole list is wrapped as one static PagingData, so the adapter gets no
                    // further pages from it.
                    val pagingDataFlow = PagingData.from(state.value)

                    favoriteRecipeAdapter.submitData(pagingDataFlow)
                }

                if (state is ViewState.Error) {
                    val errorMessage = state.message

                    binding.noResultCard.root.isVisible = true
                    binding.rvFavoriteRecipes.isVisible = false

                    showErrorSnackbar(binding.root)
                }
            }
        }
    }

    companion object {
        fun create(): FavoriteRecipeFragment {
            return FavoriteRecipeFragment()
        }

        /** The same as create, as the navigator calls it. */
        fun newInstance() = create()
    }
}
