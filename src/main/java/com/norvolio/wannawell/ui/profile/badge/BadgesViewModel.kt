/*
 * Exposes the user's badges as a ViewState flow. loadBadges sets Loading, fetches from
 * BadgeRepository, sorts unlocked badges first, and turns the result into the final state through
 * wrapResult.
 */
package com.norvolio.wannawell.ui.profile.badge

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.onboarding.wrapResult
import badge.model.Badge
import badge.repository.BadgeRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class BadgesViewModel @Inject constructor(
    private val badgeRepository: BadgeRepository
) : ViewModel() {

    /**
     * The state starts as Loading, so collectors see loading before the first call to loadBadges.
     */
    private val state = MutableStateFlow<ViewState<List<Badge>>>(ViewState.Loading())
    fun getState(): StateFlow<ViewState<List<Badge>>> = state

    // Unlocked badges first, original order kept within each group.
    private fun sortBadges(badges: List<Badge>): List<Badge> {
        // For example, [A locked, B unlocked, C locked] becomes [B, A, C].
        val (unlocked, locked) = badges.partition { it.isUnlocked }
        return unlocked + locked
    }

    fun loadBadges() {
        viewModelScope.launch {
            // Each call resets the state to Loading, so a reload shows loading again rather than
            // the previous list.
            state.emit(ViewState.Loading())
            val result = badgeRepository.getBadges().map { badges ->
                sortBadges(badges)
            }
            state.emit(wrapResult(result = result))
        }
    }
}
