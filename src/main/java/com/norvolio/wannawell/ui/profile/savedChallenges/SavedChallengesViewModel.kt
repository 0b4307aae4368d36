/*
 * Exposes the saved-challenges list as a StateFlow of ViewState. The list loads once at creation
 * and again after every favorite-change event on the EventBus. Each load sets Loading first, then
 * the wrapped result of the list use case. A separate query asks ChallengeSync whether one
 * challenge is saved.
 */
package com.norvolio.wannawell.ui.profile.savedChallenges

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.notification.EventBus
import com.norvolio.wannawell.model.types.Challenge
import app.challenge2.ChallengeListUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import challenges.ChallengeSync
import app.onboarding.wrapResult
import app.content.Tier
import ui.shared.state.ViewState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SavedChallengesViewModel @Inject constructor(
    private val challengeProgressUseCase: ChallengeSync,
    private val getFavoriteChallengesUseCase: ChallengeListUseCase,
    private val eventBus: EventBus
) : ViewModel() {

    /**
     * Starts as Loading so observers show progress before the first load finishes.
     */
    private val _challenges = MutableStateFlow<ViewState<List<Challenge>>>(ViewState.Loading())
    val challenges: StateFlow<ViewState<List<Challenge>>> = _challenges.asStateFlow()

    init {
        loadFavoriteChallenges()
        // Reload the list whenever a challenge's favorite state changes
        viewModelScope.launch {
            eventBus.events
                .filterIsInstance<EventBus.Event.ChallengeFavoriteChanged>()
                .collectLatest {
                    loadFavoriteChallenges()
                }
        }
    }

    private fun loadFavoriteChallenges() {
        viewModelScope.launch {
            _challenges.value = ViewState.Loading()
            _challenges.value = getFavoriteChallengesUseCase.loadChallengeStates().wrapResult()
        }
    }

    /**
     * Answers from ChallengeSync, not from the loaded list, so the result does not depend on the
     * flow's current state.
     */
    fun isChallengeSaved(challengeId: String, type: Tier): Boolean =
        challengeProgressUseCase.isChallengeAvailable(challengeId, type)
}
