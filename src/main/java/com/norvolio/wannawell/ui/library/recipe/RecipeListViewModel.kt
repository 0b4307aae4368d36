/*
 * Keeps the recipe list's search query and category filter, and turns them into a stream of
 * ViewState values on liveData. Each refresh posts Loading, cancels the previous collection job,
 * then collects the repository's flow into Success values or an Error on an Apollo failure. A
 * search change stores the query, refreshes, then sends a ScrollToTop event through a channel. The
 * avatar state is refreshed once when the model is created.
 */
package com.norvolio.wannawell.ui.library.recipe

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.apollographql.apollo3.exception.ApolloException
import extensions.hasContent
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import paging.ReplyAdapter
import app.profile.HomepageViewModel
import app.profile.UserPremiumUseCase
import app.paging2.RecipeRepository
import ui.library.search.SearchUiEvent
import ui.shared.state.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecipeListViewModel @Inject constructor(
  private val recipeRepository: RecipeRepository,
  private val userPremiumUseCase: UserPremiumUseCase,
  private val profileAvatarUseCase: HomepageViewModel,
  ) : ViewModel() {

  var searchQuery: String? = null
    private set
  private var categoryFilter: String? = null
  private var isFiltered: Boolean = false
  /**
   * Holds the running collection so the next refresh can cancel it, keeping an old query's results
   * from being posted after a new one.
   */
  private var refreshJob: Job? = null

  private val mutableLiveData: MutableLiveData<ViewState<ReplyAdapter>> by lazy {
    MutableLiveData()
  }

  val liveData: LiveData<ViewState<ReplyAdapter>>
    get() = mutableLiveData

  /**
   * A null category becomes an empty string, while a null query is passed on unchanged.
   */
  private suspend fun fetchRecipes() =
      recipeRepository.getRecipes(recipeTypeId = categoryFilter.orEmpty(), query = searchQuery)

  suspend fun fetchRecipeDetail(id: String?) =
    recipeRepository.getRecipeDetail(id).getOrNull()

  /**
   * A default Channel has no buffer, so send suspends until a collector of eventFlow receives the
   * event.
   */
  private val _eventFlow = Channel<SearchUiEvent>()
  val eventFlow = _eventFlow.receiveAsFlow()
  val avatarFlow = profileAvatarUseCase.combinedState

  init {
    observeAvatar()
  }

  private fun observeAvatar() {
    viewModelScope.launch {
      profileAvatarUseCase.refreshIfNeeded()
    }
  }

  private fun refresh(): Job {
    // Set synchronously with value, so refresh must run on the main thread; results from the
    // coroutine use postValue instead.
    mutableLiveData.value = ViewState.Loading()
    refreshJob?.cancel()
    return viewModelScope.launch {
      try {
        fetchRecipes()
          .collect {
            mutableLiveData.postValue(ViewState.Success(it))
          }
      } catch (exception: ApolloException) {
        Log.d("ApolloException", "Failure", exception)
        mutableLiveData.postValue(ViewState.Error(message = "Error fetching characters"))
      }
    }.also { refreshJob = it }

  }

  fun isPremium(): Boolean = userPremiumUseCase.hasPremiumAccess()

  fun hasSearchQuery(): Boolean =
    searchQuery.hasContent()

  fun onRefresh() {
    refresh()
  }

  /** The category list's search field: the same as setSearchQuery. */
  fun onNewSearch(query: String) = setSearchQuery(query)

  fun setSearchQuery(query: String?) {
    searchQuery = query
    viewModelScope.launch {
      refresh()
      // Sent once the new job has started, not once its data has arrived.
      _eventFlow.send(SearchUiEvent.ScrollToTop)
    }
  }

  /**
   * Only stores the filter; it takes effect at the next refresh.
   */
  fun setCategoryFilter(category: String?, filtered: Boolean) {
    categoryFilter = category
    isFiltered = filtered
  }
}
