/*
 * Backs the login screen. login and register each send a Loading state, then send the use case's
 * result, wrapped by ResultUtils into a ViewState, on one events channel, passing the cached push
 * token along. setProfileCompleted, which logout also calls, updates the agreement flag outside
 * viewModelScope. The channel is unbuffered and read through receiveAsFlow, so each state goes to
 * one collector.
 */
package com.norvolio.wannawell.ui.authentication.login

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.initialization.PushTokenSync
import app.network2.RemoteApi
import app.onboarding.ResultUtils
import auth.AuthSessionManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.Channel
import social.AuthMethod
import kotlinx.coroutines.flow.receiveAsFlow
import ui.shared.state.ViewState
import usersettings.UserSettingsRepository

@HiltViewModel
class LoginViewModel @Inject constructor(
    private val authenticationUseCase: AuthSessionManager,
    private val userRepository: UserSettingsRepository,
    private val getFcmIdUseCase: PushTokenSync,
    private val applicationScope: CoroutineScope,
    private val profileRepository: RemoteApi
) : ViewModel() {

    private val eventsSource = Channel<ViewState<Any>>()
    val events = eventsSource.receiveAsFlow()

    /**
     * Computed from the repository on every read and never cached here.
     */
    val displayName: String get() = userRepository.getDisplayName()

    /**
     * A missing cached token becomes an empty string, so login and register still run without one.
     */
    private fun fetchFcmId(): String = getFcmIdUseCase.getCachedToken().orEmpty()

    fun login(email: String, password: String) {
        viewModelScope.launch {
            eventsSource.send(ViewState.Loading())
            val result =
                authenticationUseCase.authenticateWithCredentials(email, password, fetchFcmId())
            eventsSource.send(ResultUtils.wrapResult(result))
        }
    }

    fun register(
        email: String,
        token: String,
        firstName: String,
        invitedBy: String,
        utmSource: String,
        utmCampaign: String,
        utmValue: String,
        platform: AuthMethod.SocialMethod
    ) {
        viewModelScope.launch {
            eventsSource.send(ViewState.Loading())
            val result = authenticationUseCase.signInWithProvider(
                email,
                token,
                fetchFcmId(),
                firstName,
                invitedBy,
                utmSource,
                utmCampaign,
                utmValue,
                platform
            )
            eventsSource.send(ResultUtils.wrapResult(result))
        }
    }

    /** Accepts the terms from the terms sheet the login shows (the agreement flag on the profile). */
    fun logout() = setProfileCompleted()

    fun setProfileCompleted() {
        // Runs in the injected scope rather than viewModelScope, so the call is not cancelled when
        // this ViewModel is cleared, and no event is sent for it.
        applicationScope.launch {
            profileRepository.acceptAgreement(true)
        }
    }
}
