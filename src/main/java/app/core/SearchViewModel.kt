/*
 * Runs searches from a text flow gated by a loading flag: while the flag is on, text under three
 * characters becomes empty, then is deduplicated, debounced for 500 ms and searched, with each
 * outcome published to results as a ViewState. Turning the flag on searches again when there is no
 * data. A swappable command clears either the text alone or the flag, job, results and text
 * together.
 */
package app.core

import app.extensions.emptyString
import app.extensions.isTrue
import app.extensions.orEmpty
import app.extensions.orFalse
import app.onboarding.wrapResult
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import ui.shared.state.isError
import ui.shared.state.isSuccess

/**
 * 支持命令模式的视图模型
 */
class SearchViewModel(
    private val scope: CoroutineScope,
    private val search: suspend (String) -> Result<List<*>>,
) {
    private var searchJob: Job? = null
    /**
     * Starts as a full reset; useConditionalClear swaps in a command that first only empties the
     * text.
     */
    private var searchCommand: SearchCommand = CommandFactory.createResetCommand(this)
    private val resultsState = MutableStateFlow<ViewState<List<*>>?>(value = null)
    val results = resultsState.asStateFlow()
    private val loadingState = MutableStateFlow(value = false)
    private val searchText = MutableStateFlow(value = String.emptyString())

    /**
     * Passes a result on only if the loading flag is on at the moment it arrives; results set
     * while not searching are dropped here but still reach results.
     */
    private val resultsFilter =
        flow { resultsState.collect { if (loadingState.value) emit(value = it) } }

    // 搜索中结果为空或出错时为 true
    val displayedResults = flow {
        resultsFilter.collect {
            emit(value = (it?.isSuccess.orFalse() && it?.data?.isEmpty().isTrue()) || it?.isError.orFalse())
        }
    }

    private val queryFlow = flow { searchText.collect { if (loadingState.value) emit(value = it) } }
    /**
     * Texts shorter than three characters become empty, so "ab" is sent as "" while "abc" passes
     * unchanged; the length is checked before the collector in init trims.
     */
    private val minLengthFlow = flow { queryFlow.collect { emit(value = if (it.length < 3) String.emptyString() else it) } }
    /**
     * Eager sharing starts collection at construction, so the pipeline runs even before any
     * outside collector subscribes.
     */
    val debouncedQuery = minLengthFlow
        .distinctUntilChanged()
        .debounce(timeoutMillis = 500)
        .shareIn(scope, SharingStarted.Eagerly)

    val searchTextState: StateFlow<String> get() = searchText

    /** The results under the names the list view models read. */
    val fetcher: StateFlow<ViewState<List<*>>?> get() = results
    val fetched: StateFlow<ViewState<List<*>>?> get() = results
    val fetchedItems: Flow<List<*>> get() = results.map { it?.data.orEmpty() }
    val loadingStateFlow: StateFlow<Boolean> get() = loadingState

    val isSearching: Boolean get() = loadingState.value
    val hasSearchText: Boolean get() = searchText.value.isNotEmpty()
    val trimmedSearchText: String get() = (if (isSearching) searchText.value else null).orEmpty()

    init {
        // The query is trimmed only here, so " ab" of length 3 passes the length check and is
        // searched as "ab".
        scope.launch { debouncedQuery.collect { runSearch(query = it.trim()) } }
    }

    fun useConditionalClear() {
        searchCommand = CommandFactory.createConditionalCommand(this)
    }

    fun clearQuery() = setSearchText(String.emptyString())
    fun setSearchText(searchText: String) { this.searchText.value = searchText }

    private fun runSearch(query: String) {
        // Cancelling the previous job keeps a slower earlier search from overwriting the result of
        // a newer query.
        searchJob?.cancel()
        searchJob = scope.launch {
            resultsState.value = ViewState.Loading()
            val result = search(query)
            resultsState.value = result.wrapResult()
        }
    }

    private fun refreshIfEmpty(isSearching: Boolean) {
        if (!isSearching) return
        val hasResults = !results.value?.data.isNullOrEmpty()
        if (!hasResults) { searchCurrentQuery() }
    }

    /**
     * Uses the raw text, skipping the length check, trimming and debounce of the flow path.
     */
    private fun searchCurrentQuery() = runSearch(query = searchText.value)
    fun searchIfLoading() {
        if (loadingState.value) { searchCurrentQuery() }
    }

    fun setLoading(value: Boolean) {
        // The flag is set before the refresh check so that any search it starts passes the filters
        // that read loadingState.
        loadingState.update { value }
        refreshIfEmpty(isSearching = value)
    }

    private fun resetSearch() {
        // Turning loading off first makes refreshIfEmpty return early and stops queryFlow from
        // forwarding the emptied text below, so the reset starts no new search.
        setLoading(value = false)
        searchJob?.cancel()
        resultsState.value = null
        searchText.value = String.emptyString()
    }

    fun executeClearCommand() = searchCommand.execute()
    fun clearIfLoading() {
        if (loadingState.value) { executeClearCommand() }
    }

    /**
     * 服务于搜索功能的命令接口
     */
    interface SearchCommand {
        fun execute()
    }

    /**
     * 清空搜索文本，文本已为空时重置搜索状态的命令实现类
     */
    class ConditionalClearCommand(private val searchUseCase: SearchViewModel) : SearchCommand {
        override fun execute() {
            if (searchUseCase.hasSearchText) { searchUseCase.clearQuery() } else { searchUseCase.resetSearch() }
        }
    }

    /**
     * 重置搜索状态的命令实现类
     */
    class ResetSearchCommand(private val searchUseCase: SearchViewModel) : SearchCommand {
        override fun execute() { searchUseCase.resetSearch() }
    }

    /**
     * 命令对象工厂
     */
    companion object CommandFactory {
        fun createConditionalCommand(searchUseCase: SearchViewModel) =
            ConditionalClearCommand(searchUseCase = searchUseCase)

        fun createResetCommand(searchUseCase: SearchViewModel) =
            ResetSearchCommand(searchUseCase = searchUseCase)
    }
}

private val ViewState<*>.isSuccess: Boolean get() = isSuccess()

private val ViewState<*>.isError: Boolean get() = isError()

