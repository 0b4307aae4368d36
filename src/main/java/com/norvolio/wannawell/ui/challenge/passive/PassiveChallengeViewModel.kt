/*
 * Holds one passive challenge as a ViewState in a StateFlow, and works out each read-only property
 * on demand from the current state's data. One-shot outcomes go through a Channel that is read as
 * a flow, so each event reaches a single collector once. Abandoning first reloads the challenge
 * into the state and only then refreshes two local flags from the progress response. Toggling a
 * favorite updates the state before the request and restores the old value if the request fails.
 */
package com.norvolio.wannawell.ui.challenge.passive

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.challenge.benefits.ChallengeBenefitsAssigner
import app.challenge.repository.ChallengeRepository
import app.challenge2.ChallengeStarter
import app.content.Tier
import app.extensions.isFalse
import app.extensions.isTrue
import app.extensions.orFalse
import app.extensions.orTrue
import app.onboarding.wrapResult
import app.passive.PassiveChallenge
import app.profile.UserPremiumUseCase
import app.utils.getMaxActiveChallenges
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import ui.shared.state.isLoading
import usersettings.UserSettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class PassiveChallengeViewModel @Inject constructor(
    private val challengeRepository: ChallengeRepository,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val userRepository: UserSettingsRepository,
    private val toggleFavoriteChallengeUseCase: ChallengeStarter,
    private val benefitUseCase: ChallengeBenefitsAssigner
) : ViewModel() {

    /**
     * Starts as Loading, and the getters below read whatever data the current state holds.
     */
    private val _uiState = MutableStateFlow<ViewState<PassiveChallenge>>(ViewState.Loading())
    val uiState: StateFlow<ViewState<PassiveChallenge>> get() = _uiState
    /**
     * This is a rendezvous Channel, so send suspends until the screen collects, and receiveAsFlow
     * hands each event to only one collector.
     */
    private val events = Channel<ChallengeActionResult>()
    val eventFlow = events.receiveAsFlow()
    val loadingFlow = uiState.map { it.isLoading }

    /**
     * These flags are set only by refreshChallengeState from the progress response, never from
     * uiState.
     */
    private var abandonableFlag: Boolean = false
    val isAbandonable get() = abandonableFlag
    private var favoriteFlag: Boolean = false

    val isFavoriteEnabled get() = getCurrentChallenge()?.isPremium.orFalse()
    val isFavorite get() = favoriteFlag
    val isPremium get() = userPremiumUseCase.hasPremiumAccess()
    val userId get() = userRepository.getLanguage()
    val title get() = getCurrentChallenge()?.name.orEmpty()
    val subtitle get() = getCurrentChallenge()?.enName.orEmpty()
    val hasSurvey get() = getCurrentChallenge()?.hasSurvey.orFalse()
    /**
     * When there is no challenge, a null joinable goes through orTrue before it is negated.
     */
    val isInactive get() = getCurrentChallenge()?.joinable.orTrue().not()
    fun getActiveChallengeLimit() = getMaxActiveChallenges().toString()
    fun getChallengeId() = getCurrentChallenge()?.id
    fun getJoinStatusMessage() = getCurrentChallenge()?.joinStatusMessage
    private fun getCurrentChallenge() = uiState.value.data

    private fun isFavoriteChallenge() = getCurrentChallenge()?.isFavorite.orFalse()

    /**
     * Emits Loading first so loadingFlow reports true, then replaces it with the fetched
     * challenge, with benefits assigned and wrapped by wrapResult.
     */
    private suspend fun abandonChallengeRequest(challengeId: String) {
        _uiState.emit(ViewState.Loading())
        _uiState.emit(challengeRepository
            .fetchChallenge(challengeId)
            .map(benefitUseCase::assignBenefitsToPassive)
            .wrapResult()
        )
    }

    /**
     * A failed fetch or a null challengeProgress leaves both flags unchanged.
     */
    private suspend fun refreshChallengeState(challengeId: String) {
        challengeRepository.fetchChallengeProgress(challengeId).onSuccess { progress ->
            progress.challengeProgress?.let {
                favoriteFlag = it.availableToStart.isFalse()
                abandonableFlag = it.onCountLimit.isTrue()
            }
        }
    }

    /**
     * Both steps run in order in one coroutine, so the flags refresh only after the state reload
     * has finished.
     */
    fun abandonChallenge(it: String) {
        viewModelScope.launch {
            abandonChallengeRequest(it)
            refreshChallengeState(it)
        }
    }

    /**
     * Only Success holds a challenge to copy; Loading and Error are rebuilt unchanged, so a toggle
     * made while loading changes nothing.
     */
    private fun updateFavoriteFlag(value: Boolean) = _uiState.update { state ->
        when(state) {
            is ViewState.Loading -> ViewState.Loading()
            is ViewState.Error -> ViewState.Error(state.error)
            is ViewState.Success -> ViewState.Success(state.value.copy(isFavorite = value))
        }
    }

    fun toggleFavorite(favorite: Boolean) {
        viewModelScope.launch {
            // Skips the request when the state already matches, for example toggleFavorite(true)
            // on a challenge that is already marked favorite.
            if (isFavoriteChallenge() == favorite) return@launch
            val challengeId = getChallengeId() ?: return@launch
            // Keeps the old value from before the optimistic update so that a failed call can
            // restore it.
            val value = isFavoriteChallenge()
            updateFavoriteFlag(favorite)
            val response = toggleFavoriteChallengeUseCase.startChallenge(challengeId, Tier.Major)
            // Only a failed Result rolls back and sends FavoriteFailure; on success no event is
            // sent here.
            if (response.exceptionOrNull() != null) {
                updateFavoriteFlag(value)
                events.send(ChallengeActionResult.FavoriteFailure)
            }
        }
    }
}
