/*
 * Keeps recipe filter choices as a draft the user edits and an applied copy that changes only on
 * apply or reset. The option lists start as null and are filled by loadOptions. Each is combined
 * with the draft into Filter lists whose isApplied flag marks the current selection. Toggle,
 * select and remove calls replace the whole draft value, so collectors of the combined flows get a
 * new emission. applyDraftState copies the draft to the applied state, and discardDraft copies it
 * back.
 */
package com.norvolio.wannawell.ui.library.recipe.filter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.filter.Filter
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import si.CalorieRangeOption
import si.MealOption
import si.RecipeTypeOption
import app.core.ChallengeLoader
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class RecipeFilterViewModel @Inject constructor(
    private val getRecipeFiltersUseCase: ChallengeLoader
) : ViewModel() {

    /**
     * Null means not yet loaded. loadOptions fetches only the lists that are still null, so
     * calling it again after a load does not fetch them again.
     */
    private val firstOptions = MutableStateFlow<List<RecipeTypeOption>?>(null)
    private val secondOptions = MutableStateFlow<List<MealOption>?>(null)
    private val rangeOptions = MutableStateFlow<List<CalorieRangeOption>?>(null)

    private val draftState = MutableStateFlow(RecipeFilters.default)
    private val appliedStateHolder = MutableStateFlow(RecipeFilters.default)

    val appliedState: StateFlow<RecipeFilters> get() = appliedStateHolder

    /**
     * Each emission rebuilds the list from the loaded options with isApplied false, then marks
     * those whose id is in the draft's recipeTypeIds. Before loading, it emits an empty list.
     */
    val firstOptionsFlow: Flow<List<Filter>> = combine(
        firstOptions.map { options ->
            options?.map { option -> Filter(option.id, option.name, false) } ?: emptyList()
        },
        draftState
    ) { filters, state ->
        filters.map { filter -> filter.copy(isApplied = state.recipeTypeIds.contains(filter.id)) }
    }

    val secondOptionsFlow: Flow<List<Filter>> = combine(
        secondOptions.map { options ->
            options?.map { option -> Filter(option.id, option.name, false) } ?: emptyList()
        },
        draftState
    ) { filters, state ->
        filters.map { filter -> filter.copy(isApplied = state.mealIds.contains(filter.id)) }
    }

    /**
     * An option is marked when its range equals the draft's calorieRange, so with no range chosen
     * nothing is marked.
     */
    val rangeOptionsFlow: Flow<List<Filter>> = combine(rangeOptions, draftState) { options, state ->
        options?.map { option ->
            Filter(option.id, option.name, option.range == state.calorieRange)
        } ?: emptyList()
    }

    val hasActiveFilterFlow: Flow<Boolean> = combine(
        draftState, appliedStateHolder
    ) { state, _ ->
        state.isNotEmpty()
    }

    // True when the draft has any selection or differs from the applied filters
    val hasChangesFlow: Flow<Boolean> = combine(
        draftState, appliedStateHolder
    ) { current, borrowed ->
        current.isNotEmpty() || current != borrowed
    }

    fun toggleFirstOption(id: String) {
        // An id already present is removed, otherwise it is added. For example, {a} toggled with b
        // gives {a, b}, and toggling a next gives {b}.
        draftState.value = with(draftState.value) {
            copy(recipeTypeIds = if (id in this.recipeTypeIds)
                this.recipeTypeIds - id
                else this.recipeTypeIds + id
            )
        }
    }

    fun toggleSecondOption(id: String) {
        draftState.value = with(draftState.value) {
            copy(mealIds = if (id in this.mealIds)
                this.mealIds - id
                else this.mealIds + id
            )
        }
    }

    fun selectRange(id: String) {
        // An id not among the loaded ranges, or a call made before loading, finds nothing, so
        // calorieRange becomes null and the range is cleared.
        val range = rangeOptions.value.orEmpty()
            .find { it.id == id }?.range

        draftState.value = draftState.value.copy(calorieRange = range)
    }

    fun clearDraftSelection(id: String) {
        draftState.value = draftState.value.copy(calorieRange = null)
    }

    fun removeFirstOption(id: String) {
        draftState.value = with(draftState.value) {
            copy(recipeTypeIds = this.recipeTypeIds - id)
        }
    }

    fun removeSecondOption(id: String) {
        draftState.value = with(draftState.value) {
            copy(mealIds = this.mealIds - id)
        }
    }

    fun applyDraftState() {
        // Both flows now hold the same value, so the inequality part of hasChangesFlow turns
        // false.
        appliedStateHolder.value = draftState.value
    }

    fun discardDraft() {
        draftState.value = appliedStateHolder.value
    }

    fun resetFilters() {
        // The draft is reset first so that applyDraftState copies the default into the applied
        // state as well.
        draftState.value = RecipeFilters.default
        applyDraftState()
    }

    fun loadOptions() {
        // The three inner launches are separate child coroutines, so each list is set as soon as
        // its own call returns.
        viewModelScope.launch {
            launch {
                if (firstOptions.value == null) {
                    firstOptions.value = getRecipeFiltersUseCase.loadSuggestedChallenges()
                }
            }
            launch {
                if (secondOptions.value == null) {
                    secondOptions.value = getRecipeFiltersUseCase.loadChallengeLevels()
                }
            }
            launch {
                if (rangeOptions.value == null) {
                    rangeOptions.value = getRecipeFiltersUseCase.getChallengeRanges()
                }
            }
        }
    }

}
