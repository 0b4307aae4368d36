/*
 * Gives fragments shared plumbing for navigation, purchase callbacks and analytics, all backed by
 * one BaseViewModel scoped to the activity. Navigation is not carried out here but posted as a
 * fragment result for an ancestor to act on. Purchase callbacks log and then pass the product or
 * content ID to the view model, and each resume tracks the screen under the name from
 * getAnalyticsScreenName.
 */
package app.bottomsheet

import analytics.AnalyticsEvent
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.norvolio.wannawell.R
import com.norvolio.wannawell.base.BaseViewModel
import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent
import app.animation.TransitionAnimation
import app.extensions.showSnackbar
import app.premium.PurchasedProduct
import premium.PurchasableContentHandler.PurchaseListener

abstract class BaseFragment : CoreFragment, PurchaseListener {
    /**
     * It is resolved lazily from the activity's ViewModel store, so it must not be read before the
     * fragment is attached.
     */
    private val viewModel: BaseViewModel by activityViewModels()

    constructor()

    constructor(layoutId: Int) : super(layoutId)

    fun sendFragmentNavigationNotification(
        navigate: NavDestination,
        animationType: TransitionAnimation = TransitionAnimation.RIGHT_TO_LEFT,
        shouldHideKeyboard: Boolean = true,
    ) {
        // This delegates to the internal Fragment extension, which packs the destination,
        // animation and keyboard flag into one result bundle.
        sendNavigation(
            navigate = navigate,
            animationType = animationType,
            shouldHideKeyboard = shouldHideKeyboard
        )
    }

    /**
     * The body casts to Fragment because, on a BaseFragment receiver, this member shadows the
     * extension. An uncast call would recurse endlessly.
     */
    fun sendGoBack() {
        // Calls the Fragment extension rather than this member
        (this as Fragment).sendGoBack()
    }

    override fun onSuccess(purchasedProduct: PurchasedProduct) {
        // The interface's default body runs before the log line and the view-model call.
        super<PurchaseListener>.onSuccess(purchasedProduct)
        Log.d("BaseFragment", "onSuccess: for ${purchasedProduct.purchasedFromContentWithID}")
        viewModel.acknowledgePurchase(purchasedProduct)
    }

    protected fun showErrorSnackbar(container: View) {
        // getString needs an attached context, so call this only while the fragment is added.
        getString(R.string.somethig_went_wrong).showSnackbar(container)
    }

    override fun onFail(contentId: String) {
        super<PurchaseListener>.onFail(contentId)
        Log.e("BaseFragment", "onFail: for $contentId")
        viewModel.unlockContent(contentId)
    }

    override fun onPaywallClosed(purchasableContent: PurchasableContent) {
        Log.d("BaseFragment", "onPaywallClosed: for $purchasableContent")
        viewModel.purchase(purchasableContent)
    }

    /**
     * Screen tracking runs after the base onResume has finished.
     */
    override fun onResume() {
        super.onResume()
        viewModel.trackScreen(getAnalyticsScreenName())
    }

    override fun onPaywallOpen(purchasableContent: PurchasableContent) {
        super<PurchaseListener>.onPaywallOpen(purchasableContent)
        Log.d("BaseFragment", "onPaywallOpen: for $purchasableContent")
        viewModel.cancelPurchase(purchasableContent)
    }

    fun trackAnalytics(analyticEvent: AnalyticsEvent) {
        viewModel.logEvent(analyticEvent)
    }

    /**
     * This falls back to screenName(), which by default is the runtime class's simple name. For
     * example, a subclass named HomeFragment reports "HomeFragment".
     */
    open fun getAnalyticsScreenName(): String = screenName()

    /** Older screens name themselves here instead of getAnalyticsScreenName. */
    open fun screenName(): String = javaClass.simpleName
}
