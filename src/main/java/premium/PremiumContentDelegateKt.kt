package premium

import app.bottomsheet.BaseFragment
import app.premium.PaywallTagArgs
import delegation.PropertyDelegate

fun BaseFragment.createPremiumDelegate(
    onUserPremiumStatusNeeded: () -> Unit,
    onOpenContentPage: (String) -> Unit,
    purchaseSource: PaywallTagArgs?
): PropertyDelegate {
    // The fragment is passed twice, as purchase listener and as lifecycle owner, so BaseFragment
    // must be a PurchaseListener.
    return PremiumContentDelegate(onUserPremiumStatusNeeded, onOpenContentPage, this, this, purchaseSource)
}

/**
 * Selects the constructor whose callback takes a name and an extra value.
 */
fun BaseFragment.createPremiumDelegateWithName(
    onUserPremiumStatusNeeded: () -> Unit,
    onOpenContentPageWithName: (String, Any?) -> Unit,
    purchaseSource: PaywallTagArgs?

): PropertyDelegate {
    return PremiumContentDelegate(
        onUserPremiumStatusNeeded,
        onOpenContentPageWithName,
        this,
        this,
        purchaseSource
    )
}
