package search

import app.challenge4.ChallengeGoalSection
import app.challenge4.toArticleSections
import app.challenge6.ArticleRepository
import app.core.SearchViewModel
import app.onboarding.wrapResult
import app.solvania.SolvaNia
import goals.GoalSectionsLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.shared.state.ViewState

/**
 * The Articles page of the library: the articles of each goal (GetArticleContentsQuery), narrowed
 * by the goal filters, and the article search, which runs the same query with the search text.
 * It lives in the scope of the LibraryViewModel that creates it.
 */
class ArticleViewModel(
    private val scope: CoroutineScope,
    private val articleRepository: ArticleRepository,
    private val filterUseCase: GoalSectionsLoader,
) {
    private val sections = MutableStateFlow<ViewState<List<ChallengeGoalSection>>>(ViewState.Loading())
    private val filters = MutableStateFlow(emptyList<SolvaNia>())
    private val searchViewModel = SearchViewModel(scope) { text -> articleRepository.getArticlesByGoal(null, text) }
        .apply { useConditionalClear() }

    /** The goal sections shown, keeping only the selected goals when any is selected. */
    val countState: Flow<List<ChallengeGoalSection>> = combine(sections, filters) { state, all ->
        GoalSectionsLoader.filterSections(state.data.orEmpty(), all.filter { it.isSelected })
    }

    /** True while searching with no result (or a failed search): the no-result card shows. */
    val loadingState: Flow<Boolean> = searchViewModel.displayedResults

    /** True while the search is open: the search list shows in place of the goal sections. */
    val articleFlow: StateFlow<Boolean> = searchViewModel.loadingStateFlow

    /** The search result, the articles by goal. */
    val listState: StateFlow<ViewState<List<*>>?> = searchViewModel.results

    /** True while the goal sections load. */
    val emptyState: Flow<Boolean> = sections.map { it is ViewState.Loading }

    /** The selected goal filters. */
    val solvaNiaFlow: Flow<List<SolvaNia>> = filters.map { all -> all.filter { it.isSelected } }

    val queryFlow: StateFlow<String> = searchViewModel.searchTextState

    val isLoading: Boolean get() = searchViewModel.isSearching

    val goalFilters: List<SolvaNia> get() = filters.value

    init {
        reloadAll()
    }

    fun search(text: String) = searchViewModel.setSearchText(text)

    /** Clears the search text, or closes the search when the text is already empty. */
    fun refresh() = searchViewModel.executeClearCommand()

    fun setFavoritesOnly(searching: Boolean) = searchViewModel.setLoading(searching)

    fun setGoalFilters(goalFilters: List<SolvaNia>) {
        filters.value = goalFilters
    }

    /** Loads the goal sections and the goal filters again, then repeats an open search. */
    fun reloadAll() {
        scope.launch {
            sections.value = ViewState.Loading()
            sections.value = articleRepository.getArticlesByGoal(null, null)
                .map { it.filterNotNull().toArticleSections() }.wrapResult()
            if (filters.value.isEmpty()) filters.value = filterUseCase.loadSections()
            searchViewModel.searchIfLoading()
        }
    }
}
