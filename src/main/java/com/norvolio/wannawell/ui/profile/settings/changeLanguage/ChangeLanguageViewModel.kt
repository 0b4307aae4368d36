/*
 * Holds the language chosen on the settings screen and saves it on request. The selection lives in
 * one StateFlow seeded from the repository; the Activity reads it directly and through
 * distinctLanguageFlow. saveLanguage passes the selection to the injected use case and reports the
 * outcome on restartEvents.
 */
package com.norvolio.wannawell.ui.profile.settings.changeLanguage

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.norvolio.wannawell.domain.model.ApplicationLanguage
import com.norvolio.wannawell.domain.model.map
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import data.repository2.DataRepository
import app.initialization.ProfileSyncUseCase
import javax.inject.Inject

@HiltViewModel
class ChangeLanguageViewModel @Inject constructor(
    appRepository: DataRepository,
    private val changeApplicationLanguageUseCase: ProfileSyncUseCase
) : ViewModel() {

    /**
     * Read once at construction; this fixed value is the baseline distinctLanguageFlow compares
     * against.
     */
    private val initialLanguage: ApplicationLanguage = appRepository.language.map()

    private val languageState: MutableStateFlow<ApplicationLanguage> = MutableStateFlow(initialLanguage)
    private val storedLanguage: ApplicationLanguage
        get() = languageState.value.map()

    val languageFlow: MutableStateFlow<ApplicationLanguage> = languageState

    /**
     * With no replay, a result emitted while nothing is collecting is lost.
     */
    val restartEvents: MutableSharedFlow<Result<ApplicationLanguage>> = MutableSharedFlow()

    // Emits whether the selected language differs from the one loaded at start
    var distinctLanguageFlow: Flow<Boolean> = languageFlow.map { it != initialLanguage }
        private set

    fun saveLanguage() {
        viewModelScope.launch {
            val result = changeApplicationLanguageUseCase(storedLanguage)
            // A null success value is replaced by the current selection, so a success always
            // carries a language; a failure passes through unchanged.
            restartEvents.emit(result.map { it ?: storedLanguage })
        }
    }

    fun setLanguage(language: ApplicationLanguage) {
        // StateFlow skips equal values, so tapping the already selected option emits nothing.
        languageState.value = language
    }
}
