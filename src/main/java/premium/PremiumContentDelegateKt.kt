/*
 * Lets a BaseFragment declare its premium content handler with "by". The fragment passes itself as
 * both the purchase listener and the owning fragment. One variant takes a content-page callback
 * with an id only, the other an id plus a name.
 */
package premium

import app.bottomsheet.BaseFragment
import app.premium.PaywallTagArgs
import kotlin.properties.ReadOnlyProperty

fun BaseFragment.createPremiumDelegate(
    onUserPremiumStatusNeeded: () -> Boolean,
    onOpenContentPage: (String) -> Unit,
    purchaseSource: PaywallTagArgs?
): ReadOnlyProperty<Any?, PurchasableContentHandler> {
    return PremiumContentDelegate(onUserPremiumStatusNeeded, onOpenContentPage, this, this, purchaseSource)
}

fun BaseFragment.createPremiumDelegateWithName(
    onUserPremiumStatusNeeded: () -> Boolean,
    onOpenContentPageWithName: (String, String) -> Unit,
    purchaseSource: PaywallTagArgs?

): ReadOnlyProperty<Any?, PurchasableContentHandler> {
    return PremiumContentDelegate(
        onUserPremiumStatusNeeded,
        onOpenContentPageWithName,
        this,
        this,
        purchaseSource
    )
}
