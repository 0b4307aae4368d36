/*
 * Uses the supplied function's extras if one was given; only when the function is null does it
 * fall back to the hosting activity's defaults.
 */
package com.norvolio.wannawell.ui.myday

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class CreationExtrasProvider(
    private val function: (() -> CreationExtras)?,
    private val fragment: Fragment,
) : () -> CreationExtras {

    override fun invoke(): CreationExtras =
        function?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
