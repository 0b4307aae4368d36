/*
 * Holds the challenge shown on the about screen and answers two yes/no checks for it. The state
 * starts as null, and the public flow drops nulls, so collectors receive nothing until
 * setAboutChallenge is first called. The two check methods forward to the injected use cases and
 * keep no result of their own.
 */
package com.norvolio.wannawell.ui.challenge

import app.challenge.AboutChallengeUiModel
import androidx.lifecycle.ViewModel
import challenges.ChallengeSync
import app.content.Tier
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import app.profile.UserPremiumUseCase

@HiltViewModel
class AboutViewModel @Inject constructor(
    private val challengeProgressUseCase: ChallengeSync,
    private val userPremiumUseCase: UserPremiumUseCase
) : ViewModel() {

    private val aboutChallengeState: MutableStateFlow<AboutChallengeUiModel?> =
        MutableStateFlow(null)
    /**
     * Because this is built on a StateFlow, setting a value equal to the current one emits nothing
     * new to collectors.
     */
    val aboutChallengeFlow: Flow<AboutChallengeUiModel> =
        aboutChallengeState.filterNotNull()

    fun hasChallengeProgress(id: String, type: Tier): Boolean {
        return challengeProgressUseCase.isChallengeAvailable(id, type)
    }

    fun isPremiumUser(): Boolean {
        return userPremiumUseCase.hasPremiumAccess()
    }

    fun setAboutChallenge(aboutChallenge: AboutChallengeUiModel) {
        aboutChallengeState.value = aboutChallenge
    }
}
