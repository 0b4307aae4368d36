/*
 * Asks the fragment for the premium status on every invoke, so it is never cached.
 */
package com.norvolio.wannawell.ui.myday

class IsPremiumRef(private val fragment: MyDayFragment) : () -> Boolean {
    override fun invoke(): Boolean {
        return fragment.isUserPremium()
    }
}
