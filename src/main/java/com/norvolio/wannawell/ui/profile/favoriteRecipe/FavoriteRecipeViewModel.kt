/*
 * Keeps the user's favorite recipes as a ViewState flow. Construction starts a load, and each
 * RecipeViewed event from the event bus starts another. Each load sets Loading, waits for the
 * repository's favorites, then publishes the result converted by wrapResult.
 */
package com.norvolio.wannawell.ui.profile.favoriteRecipe

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.EventBus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import app.paging2.RecipeRepository
import ui.shared.state.ViewState
import app.profile.UserPremiumUseCase
import app.onboarding.wrapResult as toViewState
import app.recipe.Recipe
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class FavoriteRecipeViewModel @Inject constructor(
    private val recipeRepository: RecipeRepository,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val eventBus: EventBus,
) : ViewModel() {

    /**
     * Starts as Loading, so collectors see a loading state before the first fetch finishes.
     */
    val state = MutableStateFlow<ViewState<List<Recipe>>>(ViewState.Loading())

    init {
        loadFavoriteRecipes()

        // Reload the list whenever a recipe's favorite state changes.
        viewModelScope.launch {
            eventBus.events
                .filterIsInstance<EventBus.Event.RecipeViewed>()
                .collectLatest {
                    loadFavoriteRecipes()
                }
        }
    }

    private fun loadFavoriteRecipes() {
        viewModelScope.launch {
            // Resetting to Loading first lets the UI show progress on every reload, not only the
            // first.
            state.value = ViewState.Loading()
            val result = recipeRepository.fetchFavorites()
            state.value = result.toViewState()
        }
    }

    fun getState(): StateFlow<ViewState<List<Recipe>>> = state

    /**
     * Premium status is read from the use case on each call rather than held in state.
     */
    fun isPremium(): Boolean {
        return userPremiumUseCase.hasPremiumAccess()
    }
}
