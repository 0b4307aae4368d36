/*
 * Holds the communities a user can ask a coach in and tracks which one is picked.
 * updateCommunities replaces the list, selectCommunity rewrites it so only the entry with the
 * chosen id is marked, and every exposed flow derives from that one list.
 */
package com.norvolio.wannawell.ui.community.askCoach

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.community.Community
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

@dagger.hilt.android.lifecycle.HiltViewModel
class AskCoachSelectionViewModel @Inject constructor() : ViewModel() {

    private val mutableCommunities = MutableStateFlow<List<SelectableCommunity>>(emptyList())
    val communities = mutableCommunities.asStateFlow()

    val hasSelectedFlow: Flow<Boolean> = mutableCommunities.map {
        it.any { selectable ->
            selectable.isSelected == true
        }
    }
    /**
     * Shared eagerly in viewModelScope starting from null, so selectedCommunity has a value
     * without any collector; if several entries are marked, the first wins.
     */
    private val selectedCommunityFlow: StateFlow<SelectableCommunity?> = mutableCommunities.map {
        it.firstOrNull { selectable -> selectable.isSelected == true }
    }.stateIn(viewModelScope, SharingStarted.Eagerly, null)

    val selectedCommunity: SelectableCommunity?
        get() = selectedCommunityFlow.value

    fun selectCommunity(selectableCommunity: SelectableCommunity) {
        // Compares whole entries, so reselecting the current choice emits nothing; with ids 1
        // (selected) and 2, selecting 2 gives 1 false, 2 true.
        if (selectedCommunityFlow.value != selectableCommunity) {
            mutableCommunities.value = mutableCommunities.value.map {
                if (it.community.id == selectableCommunity.community.id) it.copy(isSelected = true) else it.copy(
                    isSelected = false
                )
            }
        }
    }

    fun updateCommunities(communities: List<Community>) {
        mutableCommunities.value = communities.map {
            SelectableCommunity.fromCommunity(it)
        }
    }
}
