/*
 * Always returns the same fragment it was built with, as a supplier.
 */
package com.norvolio.wannawell.ui.myday

import androidx.fragment.app.Fragment

class FragmentProvider(
    private val fragment: Fragment,
) : () -> Fragment {

    override fun invoke(): Fragment = fragment
}
