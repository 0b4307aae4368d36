/*
 * Picks a ViewModel factory, preferring the default factory of the object v_2.a returns for the
 * lazy value when that object has one.
 */
package com.norvolio.wannawell.ui.myday

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import u0.v_2

class OwnerFactoryProvider(
    private val fragment: Fragment,
    private val lazy: Lazy<*>,
) : () -> ViewModelProvider.Factory {

    override fun invoke(): ViewModelProvider.Factory {
        val owner = v_2.a(lazy)

        // If the object lacks a default factory, the cast gives null and the fragment's own
        // default factory is used instead.
        return (owner as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?:
        fragment.defaultViewModelProviderFactory
    }
}
