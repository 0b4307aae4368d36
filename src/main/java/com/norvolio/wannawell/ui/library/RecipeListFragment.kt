/*
 * Shows the library's recipe screen: a horizontal row of goal sections fed from recipeLoading, and
 * a vertical paged list built by flattening the groups in recipeState. Boolean flows from the
 * activity-scoped LibraryViewModel switch the two lists, the no-result card and the loading view,
 * and are collected only while the view is at least started. Section items and recipes are handed
 * to the paywall delegate, whose callback opens the recipe by id, while "see all" navigates to a
 * category list. Setup runs before observation because the collectors write into adapters wired in
 * setupRecyclerViews.
 */
package com.norvolio.wannawell.ui.library

import app.challenge.SectionAdapter
import analytics.AnalyticsEvent
import analytics.EventNameUtils
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.paging.PagingData
import androidx.recyclerview.widget.LinearLayoutManager
import com.norvolio.wannawell.R
import app.binding.RecipeListBinding2 as FragmentRecipeListBinding
import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent
import app.challenge4.ChallengeGoalSection as GoalSection
import app.recipe.Recipe
import app.home.ui.SectionListItem
import app.extensions.setHorizontalLinear
import ui.library.search.RecipeSection as RecipeGroup
import app.challenge.ui.createPaywallDelegate
import app.challenge.ui.createRecipeClickDelegate
import app.challenge.ui.linearSpacing
import app.challenge.ui.showRecipeByIdInHost
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import app.bottomsheet.NavDestination
import app.bottomsheet.sendNavigation
import app.recipe.RecipeCategory
import state.filterSuccess
import app.common.viewBinding
import app.bottomsheet.BaseFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BaseFragment::class)
class RecipeListFragment : Hilt_RecipeListFragment(R.layout.fragment_recipe_list) {

    private val binding by viewBinding(FragmentRecipeListBinding::bind)
    /**
     * Scoped to the activity, so this fragment shares one LibraryViewModel instance with other
     * fragments of the same activity.
     */
    private val viewModel by activityViewModels<LibraryViewModel>()

    /**
     * isPremium is passed as a lambda, so its current value is read at each use; the callback
     * ignores its second argument and opens the recipe with the same "Recipes Page" label.
     */
    private val recipeContentHandler by
        createPaywallDelegate("Recipes Page", { viewModel.isPremium }) { id, _ ->
            showRecipeByIdInHost(id, "Recipes Page")
        }

    /**
     * Lazy, so the adapter is first built when setupRecyclerViews assigns it.
     */
    private val seeAllAdapter by lazy {
        SectionAdapter(
            onSeeAllClicked = ::onSeeAllClicked,
            onSectionItemClicked = ::onSectionItemClicked
        )
    }

    /**
     * navigateToSection only sends the analytics event; the item then goes to the paywall handler
     * with its own premium flag.
     */
    private fun onSectionItemClicked(item: SectionListItem) {
        navigateToSection(item)
        recipeContentHandler.purchase(
            PurchasableContent(
                id = item.id,
                title = item.title,
                isPremium = item.isPremium
            )
        )
    }

    /**
     * The section's goal id becomes the category of the recipe list destination.
     */
    private fun onSeeAllClicked(section: GoalSection) {
        sendNavigation(
            NavDestination.RecipeList(
                recipeCategoryDTO = RecipeCategory(section.goal.id)
            )
        )
    }

    /**
     * Declared after recipeContentHandler because property initialisers run in order, so the
     * handler's delegate already exists when it is passed in here.
     */
    private val recipeListAdapter by createRecipeClickDelegate(recipeContentHandler, ::sendRecipeClickedEvent)

    private fun sendRecipeClickedEvent(recipe: Recipe) {
        trackAnalytics(
            AnalyticsEvent.RecipeClicked(
                EventNameUtils.localizedLabelName(recipe),
                "Library"
            )
        )
    }

    /**
     * Uses localizedValueName for section items, where recipes use localizedLabelName; both report
     * "Library" as the source.
     */
    private fun navigateToSection(item: SectionListItem) {
        trackAnalytics(
            AnalyticsEvent.RecipeClicked(
                EventNameUtils.localizedValueName(item),
                "Library"
            )
        )
    }

    /**
     * The JvmName keeps this getter from clashing on the JVM with the getAnalyticsScreenName
     * override below.
     */
    @get:JvmName("analyticsScreenTitle") val analyticsScreenName: String
        get() = "Recipes Page"
    override fun getAnalyticsScreenName() = analyticsScreenName

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupRecyclerViews()
        observeViewModel()
    }

    private fun setupRecyclerViews() {
        binding.rvGoalRecipe.apply {
            setHorizontalLinear()
            adapter = seeAllAdapter
            linearSpacing {
                // getDimension returns float pixels and toInt truncates, so 8.75 becomes 8.
                itemSpacing(resources.getDimension(R.dimen.spacing08).toInt())
            }
        }
        binding.rvRecipeList.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = recipeListAdapter
            linearSpacing {
                verticalSpacing(resources.getDimension(R.dimen.spacing03))
                startSpacing(resources.getDimension(R.dimen.spacing06))
                endSpacing(resources.getDimension(R.dimen.spacing06))
            }
        }
        binding.noResultCard.noResultContent.text = getString(R.string.recipe_empty_search_warning)
    }

    private fun observeViewModel() {
        val lifecycleScope = viewLifecycleOwner.lifecycleScope
        val lifecycle = viewLifecycleOwner.lifecycle
        lifecycleScope.launch {
            // A state whose data is null submits an empty list, clearing the row instead of
            // keeping old sections.
            viewModel.recipeLoading
                .flowWithLifecycle(lifecycle)
                .map { it.data ?: emptyList() }
                .collectLatest(seeAllAdapter::submitList)
        }
        lifecycleScope.launch {
            // true means search mode: the vertical list replaces the goal row. Leaving search also
            // hides the no-result card, which recipeListState otherwise controls.
            viewModel.recipeFlow
                .flowWithLifecycle(lifecycle)
                .collectLatest { isSearch ->
                    binding.rvGoalRecipe.isVisible = !isSearch
                    binding.rvRecipeList.isVisible = isSearch
                    if (!isSearch) binding.noResultCard.root.isVisible = false
                }
        }
        lifecycleScope.launch {
            // This collector and the one above both set rvRecipeList visibility; whichever emits
            // last wins.
            viewModel.recipeListState
                .flowWithLifecycle(lifecycle)
                .collectLatest { isEmpty ->
                    binding.noResultCard.root.isVisible = isEmpty
                    binding.rvRecipeList.isVisible = !isEmpty
                }
        }
        lifecycleScope.launch {
            viewModel.articleEmptyState
                .flowWithLifecycle(lifecycle)
                .collectLatest { articleEmpty ->
                    binding.recipeListLoadingView.isVisible = articleEmpty
                }
        }
        // distinctUntilChanged drops repeated equal states and filterSuccess passes only
        // successful ones. distinctBy keeps the first recipe per id, so groups [a, b] and [b, c]
        // give [a, b, c]. collectLatest cancels a pending submitData when a newer list arrives.
        lifecycleScope.launch {
            // All recipes of every group, without duplicates by id
            viewModel.recipeState
                .flowWithLifecycle(lifecycle)
                .distinctUntilChanged()
                .filterSuccess()
                .map { it.flatMap(RecipeGroup::content) }
                .map { it.distinctBy(Recipe::id) }
                .collectLatest { recipeListAdapter.submitData(PagingData.from(it)) }
        }
    }

    companion object {
        /**
         * Sets an empty arguments bundle.
         */
        fun newInstance() = RecipeListFragment().apply { arguments = Bundle() }
    }
}
