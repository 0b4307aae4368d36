package com.norvolio.wannawell.domain.handler.purchase

import app.bottomsheet.BaseFragment
import app.premium.PaywallTagArgs
import premium.createPremiumDelegate as premiumDelegate

/**
 * The paywall delegate as the challenge detail passes it: free content or a premium user goes on
 * to [navigateToNextStep] at once, otherwise the paywall opens and a purchase leads there.
 */
fun BaseFragment.createPremiumDelegate(
    navigateToNextStep: () -> Unit,
    isPremium: () -> Boolean,
    paywallTagArgs: PaywallTagArgs?,
) = premiumDelegate(isPremium, { navigateToNextStep() }, paywallTagArgs)
