/*
 * Checks a forgot-password code with AuthenticationRepository and reports each attempt as a
 * UiState sequence on a rendezvous channel. Through receiveAsFlow, each state goes to one
 * collector, and each send suspends until it is received.
 */
package com.norvolio.wannawell.ui.authentication.emailverification

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.empty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.network3.AuthenticationRepository
import app.bottomsheet.UiState

@HiltViewModel
class EmailVerificationViewModel @Inject constructor(private val authenticationRepository: AuthenticationRepository) : ViewModel() {

    var email: String = String.empty()
    private val events = Channel<UiState>()
    val eventsFlow: Flow<UiState> = events.receiveAsFlow()
    var passCode: String = ""
        private set

    fun verifyPassCode(passCode: String) {
        // Stored before the check so the activity can read it when success arrives.
        this.passCode = passCode
        viewModelScope.launch {
            // Each call emits loading first, then exactly one result.
            events.send(UiState.LoadingState)
            authenticationRepository.checkForgotPasswordCode(passCode)
                .onSuccess { data ->
                    events.send(
                        if (data.checkForgotPasswordCode) UiState.SuccessState(Unit) else UiState.ErrorState("")
                    )
                }.onFailure {
                    events.send(UiState.ErrorState(it.message.orEmpty()))
                }
        }
    }



}
