/*
 * Loads a paged list of articles for one selected category and an optional search text, and
 * exposes it as LiveData wrapped in loading, success or error states. Calls to selectCategory or
 * setSearchText cancel the running fetch and start a new one from the repository, using the stored
 * category and search text. After the first page of each fetch arrives, a scroll-to-top event is
 * sent through refreshFlow. Creating the view model also starts a profile refresh, and it passes
 * through the avatar state and a premium check.
 */
package com.norvolio.wannawell.ui.library.article.detail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.cachedIn
import androidx.paging.PagingData
import app.article.Article2
import androidx.paging.map
import ui.shared.state.ViewState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import me.Goal
import ui.library.search.SearchUiEvent
import app.profile.HomepageViewModel
import app.profile.UserPremiumUseCase
import app.challenge6.ArticleRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ArticleCategoryViewModel @Inject constructor(
    private val articleRepository: ArticleRepository,
    private val profileAvatarUseCase: HomepageViewModel,
    private val userPremiumUseCase: UserPremiumUseCase
) : ViewModel() {

    val avatarFlow = profileAvatarUseCase.combinedState
    private val _state = MutableLiveData<ViewState<PagingData<Article2>>>(ViewState.Loading())
    val state: LiveData<ViewState<PagingData<Article2>>> get() = _state
    private val refreshTrigger = Channel<SearchUiEvent>()
    val refreshFlow = refreshTrigger.receiveAsFlow()
    private val _searchActive = MutableStateFlow(false)
    val searchActive: StateFlow<Boolean> get() = _searchActive
    /**
     * Stored so that setSearchText can refetch the same category with the new text.
     */
    private var selectedCategory: Goal? = null
    private var searchText: String? = null
    private var fetchJob: Job? = null

    init {
        observeProfile()
    }

    private fun observeProfile() {
        viewModelScope.launch {
            profileAvatarUseCase.refreshIfNeeded()
        }
    }

    private suspend fun fetchArticles(goal: Goal?) =
        articleRepository.getArticles(validSearchText(), buildCategoryIds(goal))

    /**
     * A goal with id 5 gives listOf(5); a null goal or a null id gives an empty list.
     */
    private fun buildCategoryIds(goal: Goal?) = goal?.id?.let { listOf(it) } ?: emptyList()

    fun selectCategory(goal: Goal?) {
        selectedCategory = goal
        _state.value = ViewState.Loading()
        // Cancelling first keeps an older, slower fetch from overwriting state with results for
        // the previous category or text.
        fetchJob?.cancel()
        fetchJob = viewModelScope.launch {
            var scrolled = false
            // An exception from upstream becomes an Error state, and collection then ends until
            // the next selectCategory call.
            fetchArticles(goal).cachedIn(viewModelScope).catch { e -> _state.value = ViewState.Error(e.localizedMessage) }.collect {
                _state.value = ViewState.Success(it)
                // This runs once, after the first data is set. With the default channel, send
                // suspends until a collector of refreshFlow takes the event.
                if (!scrolled) {
                    scrolled = true
                    // A child coroutine sends the event, so the suspending send does not hold back
                    // later page emissions.
                    launch { refreshTrigger.send(SearchUiEvent.ScrollToTop) }
                }
            }
        }
    }

    fun setSearchText(searchText: String) {
        this.searchText = searchText
        // searchActive follows any non-empty text: "ab" sets it to true, but the fetch still runs
        // without a search filter.
        _searchActive.value = searchText.isNotEmpty()
        selectCategory(selectedCategory)
    }

    fun isPremium() = userPremiumUseCase.hasPremiumAccess()

    /** The goal list's search field: the same as setSearchText. */
    fun onSearch(searchText: String) = setSearchText(searchText)

    // The search text is only applied once it has at least three characters.
    private fun validSearchText() = searchText.orEmpty().takeIf { it.length >= 3 }
}
