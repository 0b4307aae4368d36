package premium

import app.bottomsheet.BaseFragment
import app.premium.PaywallTagArgs

/** createPremiumDelegateWithName with the host fragment and callbacks named as the screen helpers pass them. */
@JvmName("createPremiumDelegateFor")
fun createPremiumDelegateWithName(
    hostFragment: BaseFragment,
    onUserPremiumStatusNeededValue: () -> Boolean,
    onOpenArticleDetailValue: (String, String) -> Unit,
    args: PaywallTagArgs?,
) = hostFragment.createPremiumDelegateWithName(onUserPremiumStatusNeededValue, onOpenArticleDetailValue, args)
