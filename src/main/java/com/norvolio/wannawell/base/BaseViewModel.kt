/*
 * Turns EventBus traffic into a stream of view events. It also forwards analytics events and
 * exceptions to the injected AnalyticEventSender, writing a log line for each. Screens collect
 * state to react to premium changes and call the log methods directly. The flow built at
 * construction is the only thing kept between calls.
 */
package com.norvolio.wannawell.base

import analytics.AnalyticEventSender
import analytics.AnalyticsEvent
import android.util.Log
import androidx.lifecycle.ViewModel
import app.notification.EventBus
import app.premium.PurchasedProduct
import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map

/**
 * Shared by an activity and its fragments: analytics and error reports (handed to AnalyticEventSender),
 * purchase callbacks, and the premium flag that UserPremiumUseCase posts on the EventBus (as
 * NotificationsToggled).
 */
@HiltViewModel
class BaseViewModel @Inject constructor(
    eventBus: EventBus,
    private val analyticEventSender: AnalyticEventSender,
) : ViewModel() {

    sealed class ViewEvent {
        data class UserPremiumStateUpdated(val premium: Boolean) : ViewEvent()
    }

    /**
     * Each collector gets its own subscription to the bus. Only NotificationsToggled events pass,
     * and their isEnabled becomes the premium flag.
     */
    val state: Flow<ViewEvent> = eventBus.events
        .filterIsInstance<EventBus.Event.NotificationsToggled>()
        .map { ViewEvent.UserPremiumStateUpdated(it.isEnabled) }

    fun logEvent(event: AnalyticsEvent) {
        Log.d(TAG, "logEvent: $event")
        // The second argument of trackEvent is passed as null for every event.
        analyticEventSender.trackEvent(event, null)
    }

    fun logException(exception: Exception) {
        Log.e(TAG, "logException", exception)
        // The exception is written to logcat first, then handed to the sender.
        analyticEventSender.recordException(exception)
    }

    fun trackScreen(screenName: String) {
        Log.d(TAG, "trackScreen: $screenName")
    }

    fun acknowledgePurchase(purchasedProduct: PurchasedProduct) {
        Log.d(TAG, "acknowledgePurchase: ${purchasedProduct.purchasedFromContentWithID}")
    }

    fun purchase(purchasableContent: PurchasableContent) {
        Log.d(TAG, "purchase: $purchasableContent")
    }

    fun cancelPurchase(purchasableContent: PurchasableContent) {
        Log.d(TAG, "cancelPurchase: $purchasableContent")
    }

    fun unlockContent(contentId: String) {
        Log.d(TAG, "unlockContent: $contentId")
    }

    private companion object {
        const val TAG = "BaseViewModel"
    }
}
