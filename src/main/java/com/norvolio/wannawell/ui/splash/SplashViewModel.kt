/*
 * Backs the splash screen's startup decisions. processIntent runs app initialization with the link
 * URI, schedules a preference sync and stores the quiz flag. It sets dataPending true around that
 * work, so SplashActivity routes only once it ends. splashVisible keeps the system splash up, and
 * the profile and quiz answers are read synchronously once routing begins.
 */
package com.norvolio.wannawell.ui.splash

import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.OnboardingChecker
import app.initialization.AppInitializer
import app.initialization.PreferenceSyncer
import app.preferences.PreferencesRepository
import app.update.UpdateChecker
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class SplashViewModel @Inject constructor(
    private val userProfileInformationHandler: PreferencesRepository,
    private val getHasAnsweredQuizUseCase: OnboardingChecker,
    private val appUpdateCheckUseCase: UpdateChecker,
    private val appConfigurationUseCase: AppInitializer,
    private val appUsageReportUseCase: PreferenceSyncer
) : ViewModel() {
    private val _splashVisible = MutableStateFlow(true)
    val splashVisible: StateFlow<Boolean>
        get() = _splashVisible
    /**
     * Starts true, so collectors see false only after processIntent finishes.
     */
    private val _dataPending = MutableStateFlow(true)
    val dataPending: StateFlow<Boolean>
        get() = _dataPending

    /**
     * Stores whether the quiz is answered, which SplashActivity routes on.
     */
    private suspend fun hasAnsweredQuiz() {
        val isOnboarded = getHasAnsweredQuizUseCase.hasAnsweredQuiz()
        quizAnswered.emit(isOnboarded)
    }

    private fun setDataPending(isPending: Boolean) {
        _dataPending.value = isPending
    }

    /**
     * Stays false until hasAnsweredQuiz stores the checker's result, so a read before dataPending
     * turns false treats the quiz as unanswered.
     */
    private val quizAnswered = MutableStateFlow(false)

    fun isQuizAnswered(): Boolean = quizAnswered.value


    fun processIntent(intentData: Uri?) {
        viewModelScope.launch {
            setDataPending(true)
            appConfigurationUseCase.initializeApp(intentData?.toString())
            appUsageReportUseCase.scheduleSync()
            hasAnsweredQuiz()
            setDataPending(false)
        }
    }

    fun hasProfile(): Boolean =
        userProfileInformationHandler.hasAuthToken()

    fun hideSplash() {
        _splashVisible.value = false
    }

    suspend fun checkAppUpdate(): Boolean {
        return appUpdateCheckUseCase.isUpdateAvailable()
    }
}
