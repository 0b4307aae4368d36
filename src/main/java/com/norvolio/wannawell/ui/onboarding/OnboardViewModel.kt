/*
 * Holds the onboarding pages as a StateFlow of ViewState, which starts as Loading until loadPages
 * replaces it with the repository's result; getPageAt reads from whatever state is current.
 */
package com.norvolio.wannawell.ui.onboarding

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import quiz.OnboardingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.onboarding.OnboardPage
import ui.shared.state.ViewState

@HiltViewModel
class OnboardViewModel @Inject constructor(
    private val repository: OnboardingRepository
) : ViewModel() {

    companion object

    val uiState : StateFlow<ViewState<List<OnboardPage>>> get() = _uiState
    private val _uiState = MutableStateFlow<ViewState<List<OnboardPage>>>(ViewState.Loading())

    @Suppress("UNCHECKED_CAST")
    fun getPageAt(index: Int): OnboardPage? {
        return _uiState.value.data?.let { pages ->
            (pages as List<OnboardPage>)[index]
        }
    }

    fun completeOnboarding() {
        viewModelScope.launch {
            repository.completeOnboarding()
        }
    }

    /**
     * Returns the launched Job, and the state is replaced once the repository answers.
     */
    fun loadPages() =
        viewModelScope.launch {
            _uiState.value = repository.getPages()
        }

}
