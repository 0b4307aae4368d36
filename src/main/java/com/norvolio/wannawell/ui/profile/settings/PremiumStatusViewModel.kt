/*
 * Loads the premium expiry date on each call and exposes it as a read-only flow backed by a
 * StateFlow that starts at null.
 */
package com.norvolio.wannawell.ui.profile.settings

import javax.inject.Inject as ViewModelInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.Date
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import app.profile.UserPremiumUseCase
import dagger.hilt.android.lifecycle.HiltViewModel

@HiltViewModel
class PremiumStatusViewModel @ViewModelInject constructor(
    private val userPremiumUseCase: UserPremiumUseCase
) : ViewModel() {
    private val _expiryDate = MutableStateFlow<Date?>(null)
    val expiryDate: Flow<Date?> get() = _expiryDate
    fun loadExpiryDate() {
        // Each call launches a new fetch in viewModelScope, so the fetch is cancelled when the
        // view model is cleared.
        viewModelScope.launch { _expiryDate.emit(userPremiumUseCase.fetchPurchaseInfo()) }
    }
}
