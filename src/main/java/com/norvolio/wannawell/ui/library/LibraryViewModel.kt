/*
 * Backs the library screen by wrapping an article search helper and a recipe search helper, both
 * running on viewModelScope, and republishing their flows. Three combined flows are built on top
 * of them: the active tab with its filter flag, the current query, and a joined boolean from the
 * two content flows. Calls such as search, refresh and setFavoritesOnly go to both helpers
 * together. Construction starts a premium-event observer that reloads both helpers, and a one-time
 * avatar refresh.
 */
package com.norvolio.wannawell.ui.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge6.ArticleRepository
import app.notification.EventBus
import goals.GoalSectionsLoader
import app.profile.HomepageViewModel
import app.profile.UserPremiumUseCase
import app.paging2.RecipeRepository
import com.norvolio.wannawell.ui.library.recipe.filter.RecipeFilters
import search.ArticleViewModel
import ui.library.search.RecipeSearchViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class LibraryViewModel @Inject constructor(
    articleRepository: ArticleRepository,
    recipeRepository: RecipeRepository,
    solvaNiaUseCase: GoalSectionsLoader,
    private val eventBus: EventBus,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val profileAvatarUseCase: HomepageViewModel
) : ViewModel() {

    val avatarState = profileAvatarUseCase.combinedState

    /**
     * Starts on Articles, and only setStartPage changes it, through LibraryTab.fromPosition.
     */
    private val _tab = MutableStateFlow<LibraryTab>(LibraryTab.Articles)
    val tabState = _tab.asStateFlow()

    /**
     * Built here rather than injected, so its coroutines share viewModelScope and are cancelled
     * when this ViewModel is cleared.
     */
    private val articleVM = ArticleViewModel(
        scope = viewModelScope,
        articleRepository = articleRepository,
        filterUseCase = solvaNiaUseCase
    )

    val articleCountState = articleVM.countState
    val articleLoading = articleVM.loadingState
    val articleFlow = articleVM.articleFlow
    val articleListState = articleVM.listState
    val articleEmptyState = articleVM.emptyState
    private val recipeVM = RecipeSearchViewModel(viewModelScope, recipeRepository)
    val recipeLoading = recipeVM.mappedFilterFlow
    val recipeListState = recipeVM.searchHistoryFlow
    val recipeFlow = recipeVM.loadingStateFlow
    val recipeState = recipeVM.scrollEventsFlow

    // Pairs the current tab with whether that tab has active filters.
    val summaryState = combine(tabState, recipeVM.filterStateFlow, articleVM.solvaNiaFlow) { tab, rf, gf ->
        when (tab) {
            // Only the current tab's filters count. For example, on Recipes with an empty recipe
            // filter set and some goal filters chosen, this emits (Recipes, false).
            LibraryTab.Articles -> tab to gf.isNotEmpty()
            LibraryTab.Recipes -> tab to rf.isNotEmpty()
        }
    }
    /**
     * Emits the article query when it is non-null and otherwise the recipe query, re-evaluating
     * whenever either flow changes.
     */
    val searchState = combine(articleVM.queryFlow, recipeVM.queryStateFlow) { q1, q2 -> q1 ?: q2 }
    /**
     * Emits true while either the article flow or the recipe flow currently holds true.
     */
    val premiumOrLoadingState = combine(articleFlow, recipeFlow) { a, b -> a || b }

    /**
     * These getters read their sources on every access, so the values are never cached.
     */
    val isLoading get() = articleVM.isLoading || recipeVM.isSearching
    val isPremium get() = userPremiumUseCase.hasPremiumAccess()
    val tab get() = tabState.value
    val goalFilters get() = articleVM.goalFilters

    fun setRecipeFilters(filters: RecipeFilters) = recipeVM.setFilters(filters)
    /**
     * Both helpers get the same text, so the results on each tab follow a single query.
     */
    fun search(searchText: String) {
        articleVM.search(searchText)
        recipeVM.search(searchText)
    }
    fun refresh() {
        articleVM.refresh()
        recipeVM.clearSearch()
    }
    /**
     * Positions other than 0 or 1 throw, through fromPosition, and leave the tab unchanged.
     */
    fun setStartPage(position: Int) {
        _tab.value = LibraryTab.fromPosition(position)
    }

    fun setFavoritesOnly(favoritesOnly: Boolean) {
        articleVM.setFavoritesOnly(favoritesOnly)
        recipeVM.setSearchEnabled(favoritesOnly)
    }

    fun applyGoalFilters(goalFilters: List<app.solvania.SolvaNia>) = articleVM.setGoalFilters(goalFilters)

    private fun reloadAll() {
        articleVM.reloadAll()
        recipeVM.refresh()
    }

    /**
     * Each launch returns at once, so this order only decides which coroutine is started first.
     */
    init {
        observePremiumEvents()
        observeAvatar()
    }

    // Reloads the library content whenever the premium status changes.
    private fun observePremiumEvents() {
        viewModelScope.launch {
            // Only PremiumUpdate events pass the filter, so the cast in map cannot fail, and each
            // one triggers reloadAll.
            eventBus.events
                .filter { it is EventBus.Event.PremiumUpdate }
                .map { it as EventBus.Event.PremiumUpdate }
                .collectLatest {
                    reloadAll()
                }
        }
    }

    private fun observeAvatar() {
        viewModelScope.launch {
            // Called once per ViewModel instance from init, and it is cancelled along with
            // viewModelScope.
            profileAvatarUseCase.refreshIfNeeded()
        }
    }
}
