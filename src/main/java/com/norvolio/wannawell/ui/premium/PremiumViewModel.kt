/*
 * Holds the purchasable packages a caller hands in and exposes them as a read-only StateFlow,
 * which starts as an empty list.
 */
package com.norvolio.wannawell.ui.premium

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.revenuecat.purchases.Package
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PremiumViewModel : ViewModel() {

    private val packagesState = MutableStateFlow(emptyList<Package>())
    val packages: StateFlow<List<Package>>
        get() = packagesState

    /**
     * Emits on viewModelScope, so collectors of packages see this list as the new current value.
     */
    fun savePackages(packages: List<Package>) {
        viewModelScope.launch {
            packagesState.emit(packages)
        }
    }
}
