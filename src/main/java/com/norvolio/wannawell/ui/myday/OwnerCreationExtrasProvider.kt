/*
 * Produces CreationExtras, preferring the supplied function and otherwise asking the object v_2.a
 * returns for the lazy value.
 */
package com.norvolio.wannawell.ui.myday

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import u0.v_2

class OwnerCreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val lazy: Lazy<*>,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras = function?.invoke() ?: run {
        val owner = v_2.a(lazy)
        // An object that does not implement HasDefaultViewModelProviderFactory yields
        // CreationExtras.Empty rather than failing.
        if (owner is HasDefaultViewModelProviderFactory)
            owner.defaultViewModelCreationExtras
        else
            CreationExtras.Empty
    }
}
