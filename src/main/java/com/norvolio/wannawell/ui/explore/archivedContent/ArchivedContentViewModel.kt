/*
 * Holds the archived-content sections as a state flow that starts in Loading and changes only when
 * refresh() runs. Init triggers just a profile avatar refresh, so a screen must call refresh() to
 * load sections. Avatar state comes straight from the injected use case, and
 * challenge-availability checks go to ChallengeSync.
 */
package com.norvolio.wannawell.ui.explore.archivedContent

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.content.Tier
import app.onboarding.ResultUtils
import app.profile.HomepageViewModel
import app.remote.HomepageRepository
import app.remote.getHomepage
import challenges.ChallengeSync
import ui.shared.state.ViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.content.ProgressedContent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class ArchivedContentViewModel @Inject constructor(
    private val homepageRepository: HomepageRepository,
    private val challengeProgressUseCase: ChallengeSync,
    private val profileAvatarUseCase: HomepageViewModel,
) : ViewModel() {

    private val _sections = MutableStateFlow<ViewState<List<ProgressedContent>>>(ViewState.Loading())
    val sections: StateFlow<ViewState<List<ProgressedContent>>> = _sections
    val avatarFlow = profileAvatarUseCase.combinedState

    init {
        viewModelScope.launch {
            profileAvatarUseCase.refreshIfNeeded()
        }
    }

    fun refresh() {
        viewModelScope.launch {
            // Emitting Loading first lets observers show progress on every refresh, even after an
            // earlier result; wrapResult then turns the fetched result into the ViewState that
            // replaces it.
            _sections.emit(ViewState.Loading())
            val sections = homepageRepository.getHomepage()
            _sections.emit(ResultUtils.wrapResult(sections))
        }
    }

    fun isChallengeInProgress(challengeId: String, type: Tier) =
        challengeProgressUseCase.isChallengeAvailable(challengeId, type)
}
