package com.norvolio.wannawell.ui.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PremiumViewModel : ViewModel() {

    private val packagesState = MutableStateFlow(emptyList<Any>())
    val packages: StateFlow<List<Any>>
        get() = packagesState

    fun savePackages(packages: List<Any>) {
        viewModelScope.launch {
            packagesState.emit(packages)
        }
    }
}
