/*
 * Backs the delete-account screen by holding the typed email and its confirmation as state flows.
 * deleteAccount checks them against each other, then against the stored user email, and only then
 * asks the remote API to deactivate the account. Each outcome goes out once through a
 * channel-backed events flow, and loading is true while this runs.
 */
package com.norvolio.wannawell.ui.profile.settings.deleteAccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.empty
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.profile.ResetUserDataUseCase
import app.network2.RemoteApi
import usersettings.UserSettingsRepository
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class DeleteAccountViewModel @Inject constructor(private val userRepository: UserSettingsRepository, private val profileRepository: RemoteApi, private val logoutUserUseCase: ResetUserDataUseCase): ViewModel() {
    private val emailState = MutableStateFlow(String.empty())
    val email: StateFlow<String> = emailState.asStateFlow()
    private val emailConfirmationState = MutableStateFlow(String.empty())
    val emailConfirmation: StateFlow<String> = emailConfirmationState.asStateFlow()

    /**
     * Channel() has no buffer, so each send in deleteAccount suspends until a collector of events
     * takes the result; receiveAsFlow hands each result to a single collector.
     */
    private val eventChannel = Channel<DeleteAccountResult>()
    val events = eventChannel.receiveAsFlow()

    private val loadingState = MutableStateFlow(false)
    val loading: StateFlow<Boolean> = loadingState.asStateFlow()

    /**
     * Read from the repository on every access, so deleteAccount compares against the email stored
     * at that moment.
     */
    val userEmail: String get() = userRepository.getUserEmail()

    suspend fun logout() {
        logoutUserUseCase.resetUserData()
    }

    fun deleteAccount() {
        viewModelScope.launch {
            loadingState.value = true

            val email = email.value
            val emailConfirmation = emailConfirmation.value

            if (email != emailConfirmation) {
                eventChannel.send(DeleteAccountResult.EmailsNotMatch.INSTANCE)

            } else if (email != userEmail) {
                eventChannel.send(DeleteAccountResult.EmailNotCorrect.INSTANCE)

            } else {
                // Both values are equal here; mapCatching turns a false answer into an
                // IllegalStateException from check, so it reaches onFailure just like a failed
                // request.
                val response = profileRepository.deactivateAccount(email, emailConfirmation)
                    .mapCatching { deleted -> check(deleted) } // a refused deletion is a failure

                response.onSuccess {
                    // The account is gone, so the user is signed out now, whether or not the
                    // snackbar's OK is tapped.
                    logout()
                    eventChannel.send(DeleteAccountResult.AccountDeleted.INSTANCE)
                }

                response.onFailure {
                    eventChannel.send(DeleteAccountResult.DeletionFailed.INSTANCE)
                }
            }

            // This runs only after the chosen event has been sent and taken by a collector, so the
            // loading flag stays true until the screen has the result.
            loadingState.value = false
        }
    }

    fun setEmailConfirmation(emailConfirmation: String) {
        emailConfirmationState.value = emailConfirmation
    }

    fun setEmail(email: String) {
        emailState.value = email
    }
}
