/*
 * Base screen that sends analytics events, exceptions and screen views to a BaseViewModel and,
 * while resumed, passes that view model's premium-state updates to subclasses. It also implements
 * the purchase listener callbacks: each one calls the interface default, logs, and then hands the
 * product or content to the view model where the code does so. The screen name resolves in a
 * chain: tag falls back to screenName, which falls back to getScreenTitle. A subclass that
 * overrides only getScreenTitle therefore sets all three names.
 */
package com.norvolio.wannawell.base

import android.os.Bundle
import android.os.PersistableBundle
import android.util.Log
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import app.preferences.PreferencesRepository
import app.locale.LocaleActivity
import javax.inject.Inject
import analytics.AnalyticsEvent
import app.premium.PurchasedProduct
import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent
import kotlinx.coroutines.launch
import premium.PurchasableContentHandler

abstract class BaseActivity : LocaleActivity(), PurchasableContentHandler.PurchaseListener {
    /**
     * Scoped to this activity and created on first access, so the same instance survives
     * configuration changes.
     */
    private val viewModel: BaseViewModel by viewModels()
    @Inject
    lateinit var userProfileInformationHandler: PreferencesRepository

    /** The name under which this screen is tracked. */
    open val screenName: String get() = getScreenTitle()

    /** The name some screens log their page under. */
    open val tag: String get() = screenName

    /** Older screens name themselves here instead of screenName. */
    open fun getScreenTitle(): String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called once per onCreate, so each activity instance starts exactly one collector.
        collectEvents()
    }

    fun dispatchEvent(event: AnalyticsEvent) {
        viewModel.logEvent(event)
    }

    fun reportError(exception: Exception) {
        viewModel.logException(exception)
    }

    /**
     * The extension compiles to a JVM method reportError(Exception), the same signature as the
     * member above, so it needs a different JVM name to avoid a clash.
     */
    @JvmName("reportThisError")
    fun Exception.reportError() = reportError(this)

    fun onNewPageVisible(tag: String) {
        Log.i("BaseActivity", "onNewPageVisible:tag: $tag")
        viewModel.trackScreen(tag)
    }

    /**
     * Same path as onNewPageVisible: logs the name and tracks it through the view model.
     */
    fun logScreenView(screenName: String) {
        onNewPageVisible(screenName)
    }

    private fun collectEvents() {
        lifecycleScope.launch {
            // flowWithLifecycle cancels collection when the activity drops below RESUMED and
            // starts it again on resume; every event type except UserPremiumStateUpdated is
            // ignored.
            viewModel.state
                .flowWithLifecycle(lifecycle, Lifecycle.State.RESUMED)
                .collect { event ->
                    when (event) {
                        is BaseViewModel.ViewEvent.UserPremiumStateUpdated -> {
                            onLoadingStateChanged(event.premium)
                        }

                        else -> {}
                    }
                }
        }
    }

    /**
     * Does nothing by default; subclasses override it to react to the premium flag from
     * UserPremiumStateUpdated.
     */
    protected open fun onLoadingStateChanged(premium: Boolean) {

    }

    override fun onSuccess(purchasedProduct: PurchasedProduct) {
        super.onSuccess(purchasedProduct)
        Log.d(
            "BaseActivity",
            "onSuccess: for ${purchasedProduct.purchasedFromContentWithID}"
        )
        // The product is acknowledged through the view model only after the interface default and
        // the log have run.
        viewModel.acknowledgePurchase(purchasedProduct)
    }

    override fun onFail(contentId: String) {
        super.onFail(contentId)
        Log.e(
            "BaseActivity",
            "onFail: for $contentId"
        )
    }

    override fun onPaywallClosed(purchasableContent: PurchasableContent) {
        super.onPaywallClosed(purchasableContent)
        Log.d(
            "BaseActivity",
            "onPaywallClosed: for $purchasableContent"
        )
        viewModel.purchase(purchasableContent)
    }

    override fun onPaywallOpen(purchasableContent: PurchasableContent) {
        super.onPaywallOpen(purchasableContent)
        Log.d(
            "BaseActivity",
            "onPaywallOpen: for $purchasableContent"
        )
        viewModel.cancelPurchase(purchasableContent)
    }
}
