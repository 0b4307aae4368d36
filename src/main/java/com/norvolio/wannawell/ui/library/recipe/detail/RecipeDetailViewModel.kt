/*
 * Holds the state of a recipe detail screen. observeRecipe collects the repository's recipe flow
 * into uiState, and steps turns each loaded recipe into step cards. Each new card list is checked
 * for full completion: the first complete list claims the badge, puts a RecipeSaved event on the
 * bus and may send a BadgeEarned on completionEvents. Step toggles resolve a timeline state and
 * write step completion to the repository. Recipe completion changes send Loading, Error and
 * wrapped results over stepRequestFlow.
 */
package com.norvolio.wannawell.ui.library.recipe.detail

import achievement.BadgeEarned
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.ResultUtils
import app.paging2.RecipeRepository
import app.recipe.RecipeDetail
import app.recipe.RecipeStep
import app.timeline.TimelineItemState
import app.timeline.TimelineStateResolver
import badge.events.BadgeAwarder
import card.Card
import card.toCard
import app.notification.EventBus
import app.notification.createPublisher
import app.extensions.orEmptyString
import card.step
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import usersettings.UserSettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * ViewModel exposing recipe detail data and the recipe's step cards.
 *
 * Responsibilities:
 * - Loads recipe detail as a flow and maps it to [ViewState.Success] / [ViewState.Error].
 * - Derives the recipe steps from the same source flow and maps them to UI [Card] items.
 * - Handles step toggling through the timeline use case and persists step completion to repository.
 * - Claims the recipe badge and publishes a completion event once all steps are completed.
 * - Publishes events on the [EventBus] with its own [EventBus.Publisher2] as source.
 */
@HiltViewModel
class RecipeDetailViewModel @Inject constructor(
    private val repository: RecipeRepository,
    private val badgeEarnUseCase: BadgeAwarder,
    private val toggleTimelineUseCase: TimelineStateResolver,
    private val userRepository: UserSettingsRepository,
    private val eventBus: EventBus
) : ViewModel() {

    // ===== State =====
    private val _uiState = MutableStateFlow<ViewState<RecipeDetail>>(ViewState.Loading())
    val uiState: StateFlow<ViewState<RecipeDetail>> = _uiState


    /**
     * Rendezvous channel: send suspends until a collector receives, and receiveAsFlow hands each
     * value to only one collector.
     */
    private val _resultChannel = Channel<ViewState<Unit>>()
    val stepRequestFlow = _resultChannel.receiveAsFlow()


    private val _badgeEarnChannel = Channel<BadgeEarned>()
    val completionEvents = _badgeEarnChannel.receiveAsFlow()

    /**
     * Never reset, so undoing and redoing steps in the same ViewModel does not claim the badge
     * again.
     */
    private var completionNotified = false

    private val eventSource: EventBus.Publisher = createPublisher()

    /**
     * Eagerly starts collecting in viewModelScope at construction; states whose data is null are
     * filtered out, so the previous card list stays in place.
     */
    val steps: StateFlow<List<Card>> = _uiState
        .map { it.data }
        .filterNotNull()
        .map { it.recipeSteps }
        .map { it.map { step -> step.toCard() } }
        .onEach {
            // Runs inside the collector, so a slow claimBadge or an unreceived badge send holds
            // back later step lists.
            notifyRecipeCompletionIfNeeded(it)
        }
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyList())

    private val recipeId: String?
        get() = _uiState.value.data?.id

    val userId: String
        get() = userRepository.getLanguage()

    val recipeTitle: String
        get() = _uiState.value.data?.name.orEmptyString()

    /**
     * With no argument it checks the current steps value, as onCleared does.
     */
    private fun isAllStepsCompleted(cards: List<Card>? = null) =
        toggleTimelineUseCase.isAllDone(cards ?: steps.value)

    private suspend fun toggleStepCompletionInternal(
        step: RecipeStep
    ) {
        // A step id with no matching card is ignored.
        val cd = steps.value.find { it.step.id == step.id } ?: return
        // Only ItemDone and ItemUndone lead to a repository write; every other resolved state does
        // nothing.
        when (val toggleState = toggleTimelineUseCase.getState(cd, steps.value)) {
            is TimelineItemState.DoneState.ItemDone -> {
                // The write runs in its own coroutine, so this method returns before the
                // repository update finishes.
                viewModelScope.launch {
                    repository.updateStepCompletion(toggleState.item.step.id, true)
                }
            }
            is TimelineItemState.UndoneState.ItemUndone -> {
                viewModelScope.launch {
                    repository.updateStepCompletion(toggleState.item.step.id, false)
                }
            }

            else -> Unit
        }
    }

    private suspend fun notifyRecipeCompletionIfNeeded(cards: List<Card>) {
        if (isAllStepsCompleted(cards) && !completionNotified) {
            // Returns before setting completionNotified, so a later complete list retries once an
            // id is known.
            val id = recipeId ?: return
            val event = badgeEarnUseCase.claimBadge(id)
            // The bus event is emitted even when claimBadge returns null.
            eventBus.emit(EventBus.Event.RecipeSaved(id, eventSource))
            if (event != null) {
                // Suspends until completionEvents is collected, because the channel has no buffer.
                _badgeEarnChannel.send(BadgeEarned(event))
            }
            completionNotified = true
        }
    }

    /**
     * Sends Loading, then an Error carrying the failure message if the update failed, then the
     * value from ResultUtils.wrapResult in every case.
     */
    private fun setRecipeIncomplete(id: String) =
        viewModelScope.launch {
            _resultChannel.send(ViewState.Loading())
            val result = repository.updateRecipeCompletion(id, false)
            if (result.isSuccess) {
                eventBus.emit(EventBus.Event.RecipeViewed(eventSource, id))
            }
            result.exceptionOrNull()?.let { err ->
                _resultChannel.send(ViewState.Error(err.message ?: "Error"))
            }
            _resultChannel.send(ResultUtils.wrapResult(result))
        }

    private fun setRecipeComplete(id: String) =
        viewModelScope.launch {
            _resultChannel.send(ViewState.Loading())
            val result = repository.updateRecipeCompletion(id, true)
            if (result.isSuccess) {
                eventBus.emit(EventBus.Event.RecipeViewed(eventSource, id))
            }
            result.exceptionOrNull()?.let { err ->
                _resultChannel.send(ViewState.Error(err.message ?: "Error"))
            }
            _resultChannel.send(ResultUtils.wrapResult(result))
        }

    fun toggleStepCompletion(
        step: RecipeStep
    ) {
        viewModelScope.launch {
            toggleStepCompletionInternal(step)
        }
    }

    /**
     * Each call launches a new collector without cancelling earlier ones, so repeated calls all
     * write into _uiState.
     */
    fun observeRecipe(id: String) =
        viewModelScope.launch {
            _uiState.emit(ViewState.Loading())
            repository.recipeFlow(id)
                .map { recipeDetail ->
                    if (recipeDetail == null)
                        // A null recipe becomes an Error state; because its data is null, steps
                        // keeps its last list.
                        ViewState.Error("No recipe found")
                    else
                        ViewState.Success(recipeDetail)
                }
                .collect { vs -> _uiState.emit(vs) }
        }

    /**
     * Does nothing before data is loaded or when isFavorited already equals isCompleted. Example:
     * isFavorited true with isCompleted false calls setRecipeIncomplete with the given id, not the
     * loaded recipe's id.
     */
    fun setRecipeCompleted(recipeId: String, isCompleted: Boolean) {
        val state = _uiState.value.data ?: return
        if (state.isFavorited == isCompleted) return
        if (state.isFavorited) {
            setRecipeIncomplete(recipeId)
        } else {
            setRecipeComplete(recipeId)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // The recipe is released only when the last card list counts as all done.
        if (isAllStepsCompleted()) {
            _uiState.value.data?.id?.let {
                repository.releaseRecipe(it)
            }
        }
    }

    /**
     * Fire and forget: nothing is reported back to the UI.
     */
    fun recordRecipeView(id: String) {
        viewModelScope.launch {
            badgeEarnUseCase.recordBadge(id)
        }
    }
}
