/*
 * Holds a list of Article2 in a view-state flow for a screen that reads an article. On creation it
 * loads once from the repository, then reloads each time the event bus emits an ArticleShared
 * event, while the ViewModel scope lives. Each load first sets Loading, then the wrapped
 * repository result.
 */
package com.norvolio.wannawell.ui.profile.readArticle

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge6.ArticleRepository
import app.onboarding.wrapResult
import app.article.Article2
import app.profile.UserPremiumUseCase
import app.notification.EventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ReadArticleViewModel @Inject constructor(
    private val articleRepository: ArticleRepository,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val eventBus: EventBus
) : ViewModel() {

    /**
     * Starts in Loading, so observers see a loading state before the first fetch finishes.
     */
    private val uiState = MutableStateFlow<ViewState<List<Article2>>>(ViewState.Loading())
    /**
     * Exposed as a read-only StateFlow, so only this class writes the state.
     */
    fun getUiState(): StateFlow<ViewState<List<Article2>>> = uiState

    init {
        loadArticle()
        // Reload whenever an article's read state is toggled elsewhere
        viewModelScope.launch {
            eventBus.events
                .filter { it is EventBus.Event.ArticleShared }
                .map { it as EventBus.Event.ArticleShared }
                .collect {
                    loadArticle()
                }
        }
    }

    private fun loadArticle() {
        viewModelScope.launch {
            uiState.value = ViewState.Loading()
            // Replaces the Loading value set just above with whatever wrapResult builds from the
            // repository result.
            uiState.value = articleRepository.getArticle().wrapResult()
        }
    }

    /**
     * Asks the use case on every call; the answer is not cached here.
     */
    fun isPremium() = userPremiumUseCase.hasPremiumAccess()
}
