/*
 * Calls the wrapped supplier each time, adding no caching of its own.
 */
package com.norvolio.wannawell.ui.myday

import androidx.lifecycle.ViewModelStoreOwner

class ViewModelStoreSupplier(
    private val supplier: () -> ViewModelStoreOwner,
) : () -> ViewModelStoreOwner {

    override fun invoke(): ViewModelStoreOwner = supplier()
}
