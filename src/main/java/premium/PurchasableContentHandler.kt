package premium

import app.premium.PurchasedProduct
import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent

/**
 * Paywall controller of a screen. Only its listener is written so far (BaseActivity and the
 * app/bottomsheet bases implement it); the controller and its builder belong to the premium part.
 */
class PurchasableContentHandler private constructor() {

    /** Purchase and paywall callbacks; each does nothing unless overridden. */
    interface PurchaseListener {
        fun onSuccess(purchasedProduct: PurchasedProduct) {}

        fun onProductPurchased(purchasedProduct: PurchasedProduct) {}

        fun onFail(contentId: String) {}

        fun onPaywallOpen(purchasableContent: PurchasableContent) {}

        fun onPaywallClosed(purchasableContent: PurchasableContent) {}
    }
}
