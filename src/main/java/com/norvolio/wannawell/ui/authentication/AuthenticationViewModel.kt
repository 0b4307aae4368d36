/*
 * Exposes two checks for authentication screens by forwarding to injected collaborators: quiz
 * completion comes from OnboardingChecker, and login state comes from the settings repository.
 */
package com.norvolio.wannawell.ui.authentication

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import app.core.OnboardingChecker
import usersettings.UserSettingsRepository

@HiltViewModel
class AuthenticationViewModel @Inject constructor(
    private val getHasAnsweredQuizUseCase: OnboardingChecker,
    private val userRepository: UserSettingsRepository
): ViewModel() {

    suspend fun hasAnsweredQuiz(): Boolean {
        return getHasAnsweredQuizUseCase.hasAnsweredQuiz()
    }

    /**
     * Logged in here means an active subscription.
     */
    fun isLoggedIn(): Boolean {
        return userRepository.isSubscriptionActive()
    }
}
