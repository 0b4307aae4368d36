package ui.library.search

import app.challenge4.ChallengeGoalSection
import app.challenge4.GoalContent
import app.core.SearchViewModel
import app.recipe.Recipe
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import ui.shared.state.ViewState

/** The recipes of one goal, as the recipe search gives them. */
typealias RecipeSection = GoalContent<Recipe>

/** A goal's recipes as a display section. */
typealias GoalSectionC = ChallengeGoalSection

// The search state under the names RecipeSearchViewModel reads.

/** The search results; nothing before the first search. */
@Suppress("UNCHECKED_CAST")
internal val SearchViewModel.result: Flow<ViewState<List<RecipeSection>>>
    get() = results.filterNotNull() as Flow<ViewState<List<RecipeSection>>>

/** True while the search is open. */
internal val SearchViewModel.loading: StateFlow<Boolean> get() = loadingStateFlow

internal val SearchViewModel.searchText: StateFlow<String> get() = searchTextState

/** Each new successful result asks the list to scroll back to its top. */
internal val SearchViewModel.event: Flow<SearchUiEvent>
    get() = results.filter { it is ViewState.Success<*> }.map { SearchUiEvent.ScrollToTop }

internal fun SearchViewModel.enableConditionalClear() = useConditionalClear()

internal fun SearchViewModel.currentSearchText() = searchTextState.value

internal fun SearchViewModel.isEmpty() = results.value?.data.isNullOrEmpty()

internal fun SearchViewModel.setSearchEnabled(enabled: Boolean) = setLoading(enabled)

internal fun SearchViewModel.clearSearch() = executeClearCommand()

/** Repeats the search while it is open. */
internal fun SearchViewModel.loadMoreIfAtEnd() = searchIfLoading()
