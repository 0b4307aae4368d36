/*
 * Drives email sign-up, email sign-in and social sign-in for the registration screens. Each action
 * launches a coroutine in viewModelScope that sends Loading and then the wrapped outcome of an
 * AuthSessionManager call into one channel, which the UI reads through uiState. Every call
 * forwards the cached push token along with the invitation and UTM values from UserPreferences,
 * and the email calls also forward the secondary email from PreferencesRepository.
 */
package com.norvolio.wannawell.ui.authentication.register

import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.isTrue
import app.extensions.orEmpty
import app.initialization.PushTokenSync
import app.media.UserPreferences
import app.onboarding.wrapResult
import app.preferences.PreferencesRepository
import app.session.RegistrationResult
import auth.AuthSessionManager
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import social.AuthMethod
import ui.shared.state.ViewState
import usersettings.UserSettingsRepository

@HiltViewModel
class RegisterViewModel @Inject constructor(
    private val authenticationUseCase: AuthSessionManager,
    private val userRepository: UserSettingsRepository,
    private val getFcmIdUseCase: PushTokenSync,
    private val wannawellPreferences: UserPreferences,
    private val userProfileInformationHandler: PreferencesRepository,
) : ViewModel() {
    /**
     * Channel() has rendezvous capacity, so each send suspends until a collector takes the value.
     * If nothing collects, the launched coroutine waits until viewModelScope is cancelled.
     */
    private val messageFlow = Channel<ViewState<RegistrationResult>>()
    /**
     * receiveAsFlow delivers each value to only one collector, so two observers would split the
     * Loading and result states between them.
     */
    private val uiStateFlow: Flow<ViewState<RegistrationResult>> = messageFlow.receiveAsFlow()
    val uiState: Flow<ViewState<RegistrationResult>> get() = uiStateFlow

    fun getDisplayName(): String = userRepository.getDisplayName()

    /**
     * orEmpty lets the sign-in calls receive a String even when no token has been cached yet.
     */
    private fun fetchFcmToken(): String {
        return getFcmIdUseCase.getCachedToken().orEmpty()
    }

    /**
     * The arguments are passed by position, so they must stay in the order of signUp's parameters,
     * with corporateCode between the UTM values and the secondary email.
     */
    fun register(
        email: String,
        password: String,
        corporateCode: String,
    ) {
        viewModelScope.launch {
            messageFlow.send(ViewState.Loading())
            // Both sends run in the same coroutine, so Loading always reaches the collector before
            // the result of that request.
            messageFlow.send(
                authenticationUseCase.signUp(
                    email,
                    password,
                    fetchFcmToken(),
                    wannawellPreferences.getInvitedBy(),
                    wannawellPreferences.utmSource,
                    wannawellPreferences.utmCampaign,
                    wannawellPreferences.utmValue,
                    corporateCode,
                    userProfileInformationHandler.getUserEmail2(),
                ).wrapResult(),
            )
        }
    }

    /**
     * Uses named arguments and sends no corporate code. Otherwise it forwards the same token,
     * invitation and UTM data as register.
     */
    fun signIn(
        email: String,
        password: String,
    ) {
        viewModelScope.launch {
            messageFlow.send(ViewState.Loading())
            messageFlow.send(
                authenticationUseCase.signIn(
                    email = email,
                    password = password,
                    fcmToken = fetchFcmToken(),
                    invitedBy = wannawellPreferences.getInvitedBy(),
                    utmSource = wannawellPreferences.utmSource,
                    utmCampaign = wannawellPreferences.utmCampaign,
                    utmValue = wannawellPreferences.utmValue,
                    email2 = userProfileInformationHandler.getUserEmail2(),
                ).wrapResult(),
            )
        }
    }

    /**
     * Here token comes before email, but signInWithProvider receives email first, so the
     * positional order below must follow that call's signature.
     */
    fun registerWithSocialLogin(
        token: String,
        email: String,
        firstName: String,
        platform: AuthMethod.SocialMethod,
    ) {
        viewModelScope.launch {
            messageFlow.send(ViewState.Loading())
            val result =
                authenticationUseCase.signInWithProvider(
                    email,
                    token,
                    fetchFcmToken(),
                    firstName,
                    wannawellPreferences.getInvitedBy(),
                    wannawellPreferences.utmSource,
                    wannawellPreferences.utmCampaign,
                    wannawellPreferences.utmValue,
                    platform,
                ).map {
                    // Email and first name come from the profile information, while the id and token come
                    // from the user itself. The last field is always null here.
                    RegistrationResult(
                        it.user
                            .userProfileInformation
                            .getEmail(),
                        it.user.id,
                        it.user
                            .token
                            .orEmpty(),
                        platform,
                        it.user.userProfileInformation.getFirstName(),
                        it.user
                            .isNewUser
                            .isTrue(),
                        null,
                    )
                }
            // The mapped result becomes a ViewState through wrapResult, the same way the other two
            // actions report their outcome.
            messageFlow.send(result.wrapResult())
        }
    }
}
