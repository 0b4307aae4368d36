/*
 * Exposes MyDayFragment.isUserPremium as a no-argument Boolean supplier, asked again on each call.
 */
package com.norvolio.wannawell.ui.myday

internal class UserPremiumCheck(
    private val fragment: MyDayFragment,
) : () -> Boolean {

    override fun invoke(): Boolean = fragment.isUserPremium()
}
