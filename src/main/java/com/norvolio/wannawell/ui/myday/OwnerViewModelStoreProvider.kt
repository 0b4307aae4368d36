/*
 * Returns the viewModelStore of whatever v_2.a yields for the lazy value, on every call.
 */
package com.norvolio.wannawell.ui.myday

import androidx.lifecycle.ViewModelStore
import u0.v_2

class OwnerViewModelStoreProvider(
    private val lazy: Lazy<*>,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore = v_2.a(lazy).viewModelStore
}
