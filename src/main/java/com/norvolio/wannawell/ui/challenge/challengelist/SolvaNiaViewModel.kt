/*
 * Holds a list of SolvaNia filters in a StateFlow and derives whether any is selected;
 * setAppliedFilters replaces the list, toggleGoal and deselectAll rewrite it, and ActiveFilterFlow
 * maps each emitted list to a boolean.
 */
package com.norvolio.wannawell.ui.challenge.challengelist

import androidx.lifecycle.ViewModel
import app.solvania.SolvaNia
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update

class SolvaNiaViewModel : ViewModel() {
    private val filterState: MutableStateFlow<List<SolvaNia>> = MutableStateFlow(emptyList())

    val filtersFlow: MutableStateFlow<List<SolvaNia>> = filterState

    val activeFilterFlow: Flow<Boolean> = ActiveFilterFlow(filtersFlow)

    private val currentFilters: List<SolvaNia>
        get() = filtersFlow.value

    val filters: List<SolvaNia>
        get() = currentFilters

    fun setAppliedFilters(appliedFilters: List<SolvaNia>) {
        filterState.value = appliedFilters
    }

    /**
     * Finds the entry by goal id and replaces it with a copy of the argument whose isSelected is
     * inverted; with no matching id the list stays as it was.
     */
    fun toggleGoal(goal: SolvaNia) {
        val newItems = currentFilters.toMutableList()
        val index = newItems.indexOfFirst { it.goal.id == goal.goal.id }
        if (index != -1) {
            newItems[index] = goal.copy(isSelected = !goal.isSelected)
        }
        filterState.update { newItems }
    }

    fun deselectAll() {
        // Clears every selection while keeping the entries and their order.
        filterState.update {  goals ->
            goals.map { it.copy(isSelected = false) }
        }
    }

    fun hasActiveFilters(): Boolean = currentFilters.any { it.isSelected }

    // Emits whether any filter in the upstream list is selected.
    class ActiveFilterFlow(private val upstream: Flow<List<SolvaNia>>): Flow<Boolean> {
        /**
         * Each collect starts its own upstream collection, so every collector gets one boolean per
         * list the StateFlow emits.
         */
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            upstream.collect(ActiveFilterCollector(collector))
        }

        private class ActiveFilterCollector(private val downstream: FlowCollector<Boolean>) : FlowCollector<List<SolvaNia>> {
            override suspend fun emit(value: List<SolvaNia>) {
                downstream.emit(value.any { it.isSelected })
            }
        }

    }
}
