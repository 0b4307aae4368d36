/*
 * Handles typing and submitting a corporate code. Input is trimmed into codeInputState, and
 * resultState holds the latest submission outcome and is cleared on every edit; the two combine
 * into uiState along with a validity flag. applyPromoCode emits Loading, resets the offers-dialog
 * flag, sends the current input to CorporateUseCase and emits the wrapped result. Separate calls
 * publish a chosen corporate on the event bus and store premium status.
 */
package com.norvolio.wannawell.ui.promoCode

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.extensions.hasText
import app.extensions.isFalse
import app.extensions.orFalse
import app.onboarding.ResultUtils
import app.profile.UserPremiumUseCase
import app.promo.PromoCodeState
import com.norvolio.wannawell.domain.model.corporate.Corporate
import corporate.CorporateUseCase
import app.notification.EventBus
import app.notification.createPublisher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import ui.shared.state.ViewState
import ui.shared.state.isLoading
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

@HiltViewModel
class CorporateCodeViewModel @Inject constructor(
    private val corporateUseCase: CorporateUseCase,
    private val userPremiumUseCase: UserPremiumUseCase,
    private val eventBus: EventBus
) : ViewModel() {

    /**
     * Null means nothing has been submitted since the last edit.
     */
    private val resultState = MutableStateFlow<ViewState<*>?>(null)
    private val codeInputState = MutableStateFlow("")

    val codeInput: String
        get() = codeInputState.value

    val codeFlow: StateFlow<String> = codeInputState.asStateFlow()

    /**
     * Trace: input "ABC" with a null result gives isLoading null, orFalse false, isFalse true, so
     * the code counts as valid; while the result is Loading the flag is false, blocking a second
     * submission.
     */
    private val codeValidFlow = combine(
        codeInputState,
        resultState
    ) { code, result ->
        hasText(code) && result?.isLoading().orFalse().isFalse()
    }

    val uiState: Flow<PromoCodeState> = combine(codeValidFlow, resultState) { codeValid, result ->
        PromoCodeState(
            promoCodeResultState = result,
            isCodeValid = codeValid
        )
    }

    val codeInputValue: String
        get() = codeInputState.value

    /**
     * Created once per view model and attached to every CorporateSelected event it sends.
     */
    private val eventChannel = createPublisher()

    fun updateCodeInput(text: String) {
        // Any edit drops the previous outcome, so an old error or success stops showing as soon as
        // the user types.
        codeInputState.update { text.trim() }
        resultState.value = null
    }

    fun publishCorporate(corporate: Corporate) {
        viewModelScope.launch {
            eventBus.emit(
                EventBus.Event.CorporateSelected(
                    eventChannel,
                    corporate
                )
            )
        }
    }

    fun updatePremiumStatus(isPremium: Boolean?) {
        viewModelScope.launch {
            // A null status is stored as not premium.
            userPremiumUseCase.setPremiumStateAndPublish(isPremium.orFalse())
        }
    }

    /**
     * A plain field rather than a flow, so changing it does not update uiState.
     */
    private var isOffersDialogShown = false

    private fun clearOffersDialogShown() {
        this.isOffersDialogShown = false
    }

    fun isOffersDialogShown(): Boolean {
        return this.isOffersDialogShown
    }

    fun markOffersDialogShown() {
        this.isOffersDialogShown = true
    }

    fun applyPromoCode() {
        viewModelScope.launch {
            resultState.emit(ViewState.Loading())
            // Reset on each submission so the offers dialog can be shown again for the new result.
            clearOffersDialogShown()
            // Uses the input as it is when the coroutine reaches this line.
            val result = corporateUseCase.useCorporateCode(codeInputState.value)
            resultState.emit(ResultUtils.wrapResult(result))
        }
    }

}
