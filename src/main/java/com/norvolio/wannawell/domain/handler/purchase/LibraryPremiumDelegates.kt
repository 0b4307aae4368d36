package com.norvolio.wannawell.domain.handler.purchase

import app.bottomsheet.BaseFragment
import app.premium.PaywallTagArgs
import premium.createPremiumDelegateWithName as premiumDelegateWithName

// The paywall delegate (premium.PremiumContentDelegate) under the names and parameters the library
// and profile lists pass: a premium check, and the page to open with the item's id and opener tag.

fun BaseFragment.createPremiumDelegateWithName(
    isPremiumUser: () -> Boolean,
    openChallenge: (String, String) -> Unit,
    args: PaywallTagArgs?,
) = premiumDelegateWithName(isPremiumUser, openChallenge, args)

fun BaseFragment.createPremiumDelegate(
    resourceProvider: () -> Boolean,
    openNavDestination: (String, String) -> Unit,
    args: PaywallTagArgs?,
) = premiumDelegateWithName(resourceProvider, openNavDestination, args)

@JvmName("createPremiumDelegateForFragment")
fun createPremiumDelegateWithName(
    fragment: BaseFragment,
    isPremium: () -> Boolean,
    onNavigate: (String, String) -> Unit,
    args: PaywallTagArgs?,
) = fragment.premiumDelegateWithName(isPremium, onNavigate, args)
