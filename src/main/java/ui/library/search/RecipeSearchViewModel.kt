/*
 * Holds recipe search state with two result paths. Text searches run through a SearchViewModel
 * whose query lambda reads the current filters, while filter-driven fetches write into
 * resultState. Filter changes go into a StateFlow that the init block collects, so each new filter
 * value starts a fetch combined with the current search text. Fetches are serialized by cancelling
 * the previous job, and a cold flow turns resultState's sections into GoalSectionC lists for
 * display.
 */
package ui.library.search

import app.challenge4.GoalMappers
import app.core.SearchViewModel
import app.onboarding.wrapResult
import app.paging2.RecipeRepository
import app.paging2.searchRecipes
import com.norvolio.wannawell.ui.library.recipe.filter.RecipeFilters
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

class RecipeSearchViewModel @Inject constructor(
    private val scope: CoroutineScope,
    private val recipeRepository: RecipeRepository) {

    /**
     * Starts as Loading, so collectors of the mapped flow see a loading state before the first
     * fetch finishes.
     */
    private val resultState = MutableStateFlow<ViewState<List<RecipeSection>>>(ViewState.Loading())

    // Same states as resultState, with the section list converted for display
    private val mappedResultStateFlow = object : Flow<ViewState<List<GoalSectionC>>> {
        // Each collector subscribes to resultState separately and, because it is a StateFlow,
        // first receives its current value.
        override suspend fun collect(collector: FlowCollector<ViewState<List<GoalSectionC>>>) {
            resultState.collect(object : FlowCollector<ViewState<List<RecipeSection>>> {
                override suspend fun emit(value: ViewState<List<RecipeSection>>) {
                    // Only Success carries data to convert; Error keeps its message and Loading is
                    // recreated.
                    val mapped = when (value) {
                        is ViewState.Success -> {
                            ViewState.Success(GoalMappers.toGoalSectionsC(value.data))
                        }
                        is ViewState.Error -> ViewState.Error(value.message)
                        is ViewState.Loading -> ViewState.Loading()
                    }

                    collector.emit(mapped)
                }
            })
        }
    }

    private val filterState = MutableStateFlow(RecipeFilters.getDefault())
    private val filterStateFlow: StateFlow<RecipeFilters> = filterState.asStateFlow()

    /**
     * The lambda reads filterState.value each time it runs, so a text search uses whichever
     * filters are set at that moment, not those present at construction.
     */
    private val searchViewModel = SearchViewModel(scope) { text ->
        recipeRepository.searchRecipes(
            recipeTypeIds = filterState.value.recipeTypeIds,
            calRangeGenerated = filterState.value.calorieRange,
            name = text
        )
    }.also { it.enableConditionalClear() }

    /**
     * Text-search results come from searchViewModel and are separate from resultState, which only
     * filter fetches fill.
     */
    private val resultFlow: Flow<ViewState<List<RecipeSection>>> = searchViewModel.result
    private val loadingFlow: StateFlow<Boolean> = searchViewModel.loading
    private val searchTextFlow: StateFlow<String> = searchViewModel.searchText
    private val eventFlow: Flow<SearchUiEvent> = searchViewModel.event

    fun getFilterStateFlow(): StateFlow<RecipeFilters> = filterStateFlow
    /**
     * Returns the mapped section results built from resultState.
     */
    fun getMappedFilterStateFlow(): Flow<ViewState<List<GoalSectionC>>> = mappedResultStateFlow
    fun getEventFlow(): Flow<SearchUiEvent> = eventFlow

    fun getSearchTextFlow(): StateFlow<String> = searchTextFlow
    fun getResultFlow(): Flow<ViewState<List<RecipeSection>>> = resultFlow

    fun getLoadingFlow(): StateFlow<Boolean> = loadingFlow

    /** True while a search has no result, or failed. */
    val displayedResults: Flow<Boolean> get() = searchViewModel.displayedResults

    fun isSearching(): Boolean = searchViewModel.isSearching

    init {
        scope.launch {
            // A StateFlow hands its current value to a new collector, so this fetch runs once at
            // start with the default filters. Setting a filter equal to the current one emits
            // nothing and does not refetch.
            filterStateFlow.collectLatest { filter ->
                fetchFilteredResult(filter.recipeTypeIds, filter.calorieRange, searchViewModel.currentSearchText())
            }
        }
    }

    fun setSearchText(text: String) {
        searchViewModel.setSearchText(text)
    }

    fun setFilters(filter: RecipeFilters) {
        // Assigning here wakes the collector in init, which fetches with the new filters.
        filterState.value = filter
    }

    private var fetchJob: Job? = null

    /**
     * Each call cancels the previous fetch, so only the latest call's results are emitted.
     */
    fun fetchFilteredResult(recipeTypeIds: List<String>, calRangeGenerated: IntRange?, query: String) {
        // Without this cancel, a slower earlier request could overwrite the result of a newer one.
        fetchJob?.cancel()
        fetchJob = scope.launch {
            // Loading goes out before the request, so the mapped flow shows loading until this
            // call's result replaces it.
            resultState.emit(ViewState.Loading())
            val result = recipeRepository.searchRecipes(recipeTypeIds, calRangeGenerated, query)
            resultState.emit(result.wrapResult())
        }
    }

    fun isEmpty(): Boolean = searchViewModel.isEmpty()

    fun setSearchEnabled(enabled: Boolean) {
        searchViewModel.setSearchEnabled(enabled)
    }

    fun clearSearch() {
        searchViewModel.clearSearch()
    }

    fun applyCurrentFilter() {
        // Reads filters and search text at call time.
        fetchFilteredResult(filterState.value.recipeTypeIds, filterState.value.calorieRange, searchViewModel.currentSearchText())
    }

    fun loadMoreFiltersIfAtEnd() {
        // Relaunches the filter fetch with the current filters and text first, then asks
        // searchViewModel to load more.
        applyCurrentFilter()
        searchViewModel.loadMoreIfAtEnd()
    }

}
