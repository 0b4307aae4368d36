/*
 * A builder wires a fragment's paywall observer to a handler. The handler's purchase either opens
 * content directly or stores it as pending and launches the paywall. The observer later calls
 * onPaywallResult, which consumes the pending content once and reports success, failure and
 * closing to an optional listener. After release, free content still opens, but a premium request
 * launches nothing.
 */
package premium

import androidx.fragment.app.Fragment
import app.premium.PaywallTagArgs
import app.premium.PurchasedProduct
import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent

/**
 * Opens free content, and any content for a premium user, at once. Premium content for a user
 * without premium opens the paywall instead; the content opens only when the paywall reports a
 * purchase.
 */
class PurchasableContentHandler private constructor(
    private val isUserPremium: () -> Boolean,
    private val openContentPage: (PurchasableContent) -> Unit,
    private var purchaseListener: PurchaseListener?,
    private var launchPaywall: ((String) -> Unit)?,
) {
    /**
     * Only one item is held; a second purchase before the result replaces the first, and the
     * result then applies to the latest.
     */
    private var pendingContent: PurchasableContent? = null

    fun purchase(content: PurchasableContent) {
        if (content.isFreeContent || isUserPremium()) {
            openContentPage(content)
            return
        }
        pendingContent = content
        purchaseListener?.onPaywallOpen(content)
        launchPaywall?.invoke(content.contentId)
    }

    /**
     * Success needs first to be true and second a PurchasedProduct; (true, null) or (false,
     * product) both count as a fail. A result with nothing pending, such as a repeat or one after
     * release, is ignored.
     */
    internal fun onPaywallResult(result: Pair<*, *>) {
        val content = pendingContent ?: return
        pendingContent = null
        val purchasedProduct = result.second as? PurchasedProduct
        if (result.first == true && purchasedProduct != null) {
            purchaseListener?.onSuccess(purchasedProduct)
            openContentPage(content)
        } else {
            purchaseListener?.onFail(content.contentId)
        }
        purchaseListener?.onPaywallClosed(content)
    }

    fun release() {
        purchaseListener = null
        launchPaywall = null
        pendingContent = null
    }

    /**
     * By default, onSuccess forwards to onProductPurchased; a listener that overrides onSuccess
     * skips that unless it calls super.
     */
    interface PurchaseListener {
        fun onSuccess(purchasedProduct: PurchasedProduct) {
            onProductPurchased(purchasedProduct)
        }

        fun onProductPurchased(purchasedProduct: PurchasedProduct) {}

        fun onFail(contentId: String) {}

        fun onPaywallOpen(purchasableContent: PurchasableContent) {}

        fun onPaywallClosed(purchasableContent: PurchasableContent) {}
    }

    class PremiumControllerBuilder(private val onUserPremiumStatusNeeded: () -> Boolean) {
        private var fragment: Fragment? = null
        private var purchaseSource: PaywallTagArgs? = null
        private var openContentPage: (PurchasableContent) -> Unit = {}
        private var purchaseListener: PurchaseListener? = null

        fun withFragment(fragment: Fragment, purchaseSource: PaywallTagArgs?): PremiumControllerBuilder {
            this.fragment = fragment
            this.purchaseSource = purchaseSource
            return this
        }

        /**
         * This and onOpenContentPageWithName replace each other, so the last call wins; with
         * neither, opening content does nothing.
         */
        fun onOpenContentPage(onOpenContentPage: (String) -> Unit): PremiumControllerBuilder {
            openContentPage = { onOpenContentPage(it.contentId) }
            return this
        }

        fun onOpenContentPageWithName(onOpenContentPageWithName: (String, String) -> Unit): PremiumControllerBuilder {
            openContentPage = { onOpenContentPageWithName(it.contentId, it.contentName) }
            return this
        }

        fun withPurchaseListener(purchaseListener: PurchaseListener): PremiumControllerBuilder {
            this.purchaseListener = purchaseListener
            return this
        }

        /**
         * The paywall result launcher is registered on the fragment, so build runs before the
         * fragment is created (from a property delegate).
         */
        fun build(): PurchasableContentHandler {
            val observer = fragment?.let {
                PremiumPurchaseObserver.PremiumPurchaseObserverBuilder()
                    .setFragment(it)
                    .setPurchaseSource(purchaseSource)
                    .build()
            }
            // The launcher is the observer's purchaseContent, and results return through
            // setUserGotPremiumCallback; without a fragment there is neither, so premium content
            // for a non-premium user opens nothing.
            return PurchasableContentHandler(onUserPremiumStatusNeeded, openContentPage, purchaseListener, observer?.let { it::purchaseContent })
                .also { handler -> observer?.setUserGotPremiumCallback(handler::onPaywallResult) }
        }
    }
}
