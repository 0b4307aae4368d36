/*
 * Shows a paged list of recipes for one category taken from the fragment arguments, under a
 * toolbar that searches, goes back or opens the profile, with an optional HTML description. When
 * the view is created, one coroutine resolves the category, sets up the toolbar and list, passes
 * the category filter to the view model, refreshes only if no state exists yet, and then starts
 * the observers. Successful paging data flows into the adapter, and the adapter's load state
 * switches between the list and a no-result card. Recipe taps go through a purchase handler that
 * opens the detail page.
 */
package com.norvolio.wannawell.ui.library.recipe

import analytics.AnalyticsEvent
import com.norvolio.wannawell.ui.library.localizedLabelName
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.LoadState
import com.norvolio.wannawell.R
import premium.PurchasableContentHandler
import com.norvolio.wannawell.domain.handler.purchase.createPremiumDelegateWithName
import app.recipe.Recipe
import app.recipe.RecipeCategory
import com.norvolio.wannawell.model.RecipeType
import dagger.hilt.android.AndroidEntryPoint
import app.bottomsheet.BaseFragment
import app.binding.RecipeListBinding
import app.extensions.isNotNull
import app.extensions.isNull
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.setVerticalLinear
import app.common.setHtmlTextSuspend
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import app.bottomsheet.NavDestination
import app.bottomsheet.sendGoBack
import app.bottomsheet.sendNavigation
import app.premium.PaywallTagArgs
import recycler.createRecipeClickDelegate
import app.challenge.ui.linearSpacing
import ui.library.search.SearchUiEvent
import ui.shared.state.ViewState

@AndroidEntryPoint(BaseFragment::class)
class RecipeCategoryListFragment : Hilt_RecipeCategoryListFragment(R.layout.fragment_recipe_category_list) {

    companion object Factory {
        /**
         * The "CATEGORY_RECIPE" key must match the one read in loadRecipeCategory, or that method
         * returns before assigning recipeCategoryDTO.
         */
        fun newInstance(recipeCategoryDTO: RecipeCategory, openerPageTag: String?): RecipeCategoryListFragment {
            val instance = RecipeCategoryListFragment()
            val args = Bundle().apply {
                putParcelable("CATEGORY_RECIPE", recipeCategoryDTO)
                putString("OPENER_PAGE_TAG", openerPageTag)
            }
            instance.arguments = args
            return instance
        }
    }

    private var _binding: RecipeListBinding? = null
    /**
     * Valid only between onViewCreated and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding: RecipeListBinding get() = _binding!!

    private val viewModel: RecipeListViewModel by viewModels()

    /**
     * isPremium is a lambda, so premium status is read from the view model each time it is
     * invoked, not once at creation.
     */
    private val purchasableContentHandler: PurchasableContentHandler by createPremiumDelegateWithName(
        fragment = this,
        isPremium = { viewModel.isPremium() },
        onNavigate = ::openRecipePage,
        args = PaywallTagArgs(paywallName = "Recipe Page")
    )

    /**
     * Taps on recipes reach purchasableContentHandler, and each one is also reported through
     * sendRecipeClickedEvent.
     */
    private val recipeListAdapter: RecipeListAdapter by createRecipeClickDelegate(
        fragment = this,
        contentHandler = purchasableContentHandler,
        onRecipeClicked = ::sendRecipeClickedEvent
    )

    private lateinit var recipeCategoryDTO: RecipeCategory

    /**
     * Returns nonChallengeId rather than the display name; this is the value handed to
     * setCategoryFilter.
     */
    private val categoryName: String
        get() = recipeCategoryDTO.nonChallengeId.orEmpty()

    private val pageTitle: String
        get() = recipeCategoryDTO.categoryName.orEmpty()

    /**
     * Evaluated when navigating, so a recipe opened while a search query is active is reported as
     * coming from the search bar.
     */
    private val screenName: String
        get() = if (viewModel.hasSearchQuery()) "Recipe Search Bar" else "Recipe Category Detail Page"

    private val hasDescription: Boolean
        get() = recipeCategoryDTO.isFromChallenges.isTrue()

    private fun fetchRecipesIfEmpty() {
        // Refreshes only when nothing has been posted yet, so a recreated view with the same view
        // model keeps its data instead of reloading.
        if (viewModel.liveData.value.isNull()) {
            viewModel.onRefresh()
        }
    }

    private fun observeProfileAvatar() {
        viewLifecycleOwner.lifecycleScope.launch {
            val toolbar = binding.recipeCategoryListToolbar
            // flowWithLifecycle pauses collection while the view is below STARTED, and
            // collectLatest drops an avatar update still in progress when a newer one arrives.
            viewModel.avatarFlow.flowWithLifecycle(viewLifecycleOwner.lifecycle).collectLatest(toolbar::setProfileAvatar)
        }
    }

    // Fills in missing names from the recipe type when the passed category is incomplete
    private suspend fun loadRecipeCategory() {
        val recipeCategory: RecipeCategory = arguments?.getParcelable("CATEGORY_RECIPE") ?: return
        recipeCategoryDTO = recipeCategory
        // For example, a category with name "Breakfast" but a blank English name triggers the
        // fetch. A null result keeps the passed category. A rebuilt category sets only id, names
        // and description, so its other fields come from the constructor's defaults.
        if (recipeCategoryDTO.categoryName.isBlank() || recipeCategoryDTO.categoryNameEn.isBlank()) {
            viewModel.fetchRecipeDetail(recipeCategoryDTO.categoryId)?.let { it: RecipeType ->
                recipeCategoryDTO = RecipeCategory(
                    categoryId = it.id.orEmpty(),
                    categoryName = it.name.orEmpty(),
                    categoryNameEn = it.enName.orEmpty(),
                    categoryHtmlDescription = it.description.orEmpty()
                )
            }
        }
    }

    private fun setupToolbarAndList() {
        binding.apply {
            recipeCategoryListToolbar.apply {
                setPageTitle(pageTitle)
                setOnBackClickedListener { sendGoBack() }
                setOnAvatarClickListener { sendNavigation(NavDestination.Profile) }
                setOnSearchListener(viewModel::onNewSearch)
            }

            recipesRecycler.apply {
                setVerticalLinear()
                adapter = recipeListAdapter
                linearSpacing {
                    top(resources.getDimension(R.dimen.spacing03))
                    left(resources.getDimension(R.dimen.spacing06))
                    right(resources.getDimension(R.dimen.spacing06))
                }
            }

            noResultCard.noResultContent.setText(getString(R.string.recipe_empty_search_warning))
        }

        // An empty description skips showDescription and leaves the description view as the layout
        // defines it.
        val description = recipeCategoryDTO.categoryHtmlDescription
            .takeIf { it.isNotEmpty() }

        if (description != null) {
            showDescription(description)
        }
    }

    private fun showDescription(description: String) {
        // setHtmlTextSuspend suspends, so it runs in the view's scope and is cancelled with the
        // view.
        viewLifecycleOwner.lifecycleScope.launch {
            binding.recipeListDescriptionText.setHtmlTextSuspend(description)
        }
    }

    private fun openRecipePage(recipeId: String, recipeName: String) {
        // screenName is passed as the origin of the detail page.
        sendNavigation(NavDestination.RecipeDetail(recipeId, screenName), goBack = true)
    }

    private fun sendRecipeClickedEvent(recipe: Recipe) {
        trackAnalytics(
            AnalyticsEvent.RecipeClicked(
                recipeName = recipe.localizedLabelName,
                origin = "Recipe Category Detail Page"
            )
        )
    }

    /**
     * Always the category page name, unlike screenName, which switches to the search bar while a
     * query is active.
     */
    override fun getAnalyticsScreenName(): String = "Recipe Category Detail Page"

    private fun observeViewModel() {
        viewModel.liveData.observe(viewLifecycleOwner) { state ->
            if (state is ViewState.Success) {
                lifecycleScope.launch {
                    // Subtitle and description are hidden while searching. submitData suspends
                    // while this paging data is in use, which is why it runs in a coroutine.
                    state.value.takeIf { it.isNotNull() }?.let {
                        val isSearching = viewModel.hasSearchQuery()
                        binding.apply {
                            allRecipeListSubtitle.isVisible = !isSearching
                            recipeListDescriptionText.isVisible = !isSearching
                        }

                        recipeListAdapter.submitData(it)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            recipeListAdapter.loadStateFlow.collect { loadStates ->
                val noResult = loadStates.refresh is LoadState.NotLoading && recipeListAdapter.itemCount == 0
                binding.apply {
                    noResultLayout.isVisible = noResult
                    recipeListContentContainer.isVisible = !noResult
                }
            }
        }

        // Scroll-to-top events are collected only while the fragment's view is at least started.
        viewLifecycleOwner.lifecycleScope.launchWhenStarted {
            viewModel.eventFlow.collect { event ->
                if (event == SearchUiEvent.ScrollToTop) {
                    binding.recipesRecycler.scrollToPosition(0)
                }
            }
        }

        observeProfileAvatar()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the destroyed view.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        _binding = RecipeListBinding.bind(view)
        // Every later step waits until the category is loaded, because each one reads
        // recipeCategoryDTO and a lateinit read before assignment throws.
        viewLifecycleOwner.lifecycleScope.launch {
            loadRecipeCategory()
            setupToolbarAndList()
            // The filter is set before fetchRecipesIfEmpty so that any refresh it starts uses this
            // category.
            viewModel.setCategoryFilter(categoryName, hasDescription)
            fetchRecipesIfEmpty()
            // Observers start last, after the toolbar, adapter and filter are ready.
            observeViewModel()
        }
    }
}
