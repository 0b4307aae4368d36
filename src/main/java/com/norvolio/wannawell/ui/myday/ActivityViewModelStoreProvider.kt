/*
 * Hands out the hosting activity's ViewModelStore each time it is invoked; requireActivity throws
 * if the fragment is detached.
 */
package com.norvolio.wannawell.ui.myday

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProvider(
    private val fragment: Fragment,
) : () -> ViewModelStore {

    override fun invoke(): ViewModelStore =
        fragment.requireActivity().viewModelStore
}
