/*
 * Drives the forgot-password flow. sendResetEmail and resetPassword each launch in viewModelScope,
 * send a loading event, call the repository and then send a success or error event on their own
 * channel. resetPassword needs setPasscode to have been called first. Events travel through
 * unbuffered channels exposed with receiveAsFlow, so each event reaches a single collector and
 * send suspends until one collects.
 */
package com.norvolio.wannawell.ui.authentication.forgotpassword

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.bottomsheet.UiState
import app.network3.AuthenticationRepository
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow

@HiltViewModel
class ForgotPasswordViewModel @Inject constructor(
    private val authenticationRepository: AuthenticationRepository,
) : ViewModel() {
    var passcode: String? = null

    private val emailEventsSource = Channel<UiState>()
    val emailEvents = emailEventsSource.receiveAsFlow()

    private val passwordEventsSource = Channel<UiState>()
    val passwordEvents = passwordEventsSource.receiveAsFlow()

    fun resetPassword(password: String) {
        viewModelScope.launch {
            passwordEventsSource.send(UiState.LoadingState)

            // passcode must already be set, because the !! throws inside the coroutine when it
            // is null.
            authenticationRepository.resetPassword(password, passcode!!).run {
                // A Result is either success or failure, so exactly one of these branches sends,
                // giving Loading followed by one outcome per call. A success whose forgotPassword
                // flag is false still becomes an ErrorState with an empty message.
                if (isSuccess) {
                    val forgotPassword = getOrThrow().forgotPassword
                    passwordEventsSource.send(
                        if (forgotPassword) UiState.SuccessState(Unit)
                        else UiState.ErrorState("")
                    )
                }
                exceptionOrNull()?.let {
                    passwordEventsSource.send(
                        UiState.ErrorState(
                            it.message ?: ""
                        )
                    )
                }
            }
        }
    }

    /**
     * Renamed on the JVM because the emailEvents property's getter already compiles to
     * getEmailEvents.
     */
    @JvmName("emailEventsFlow")
    fun getEmailEvents() = emailEvents

    /**
     * Renamed for the same reason, since the passcode property's setter already compiles to
     * setPasscode.
     */
    @JvmName("savePasscode")
    fun setPasscode(value: String?) {
        passcode = value
    }

    fun sendResetEmail(email: String) {
        viewModelScope.launch {
            emailEventsSource.send(UiState.LoadingState)

            authenticationRepository.requestPasswordReset(email).run {
                if (isSuccess) {
                    emailEventsSource.send(UiState.SuccessState(Unit))
                }
                exceptionOrNull()?.let {
                    emailEventsSource.send(
                        UiState.ErrorState(
                            it.message ?: ""
                        )
                    )
                }
            }
        }
    }
}
