/*
 * Keeps the locally stored premium flag and active plan in step with what SubscriptionManager
 * reports, and announces each change on the EventBus. Restore, check, purchase and customer-info
 * entry points each call ensureConfigured where they need the wrapper set up, then fetch or
 * convert purchase info and pass it to handlePurchaseResult. That helper ignores errors, writes
 * false when nothing is active, and otherwise writes true plus the first entitlement's identifier.
 * Most work runs in the injected application scope, so it is not cancelled when the calling screen
 * goes away.
 */
package app.profile

import android.content.Context
import android.util.Log
import app.entitlements.ActiveEntitlement
import app.entitlements.SubscriptionManager
import app.entitlements.UserPurchaseInformation
import app.extensions.isTrue
import app.extensions.orEmpty
import app.notification.EventBus
import app.notification.createPublisher
import app.premium.PurchasedProduct
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.PurchasesError
import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent
import java.util.Date
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import usersettings.UserSettingsRepository
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class UserPremiumUseCase @Inject constructor(
    @ApplicationContext private val applicationContext: Context,
    private val applicationScope: CoroutineScope,
    private val eventBus: EventBus,
    private val userRepository: UserSettingsRepository,
    private val purchasesWrapper: SubscriptionManager
) {
    /**
     * Created once per singleton and attached to every event this class emits, so all emissions
     * carry the same publisher.
     */
    private val eventListener = createPublisher()

    // ------------------ public API ------------------


    fun restoreUserPremiumStatus(): Job {
        Log.d(TAG, "restoreUserPremiumStatus:")
        // The order matters: configure first, then push local purchases to the service, then read
        // back the merged info. Callers can join the returned Job, as awaitRestore does.
        return applicationScope.launch {
            Log.d(TAG, "restoreUserPremiumStatus: syncPurchases")
            ensureConfigured()
            purchasesWrapper.syncPurchases()
            Log.d(TAG, "restoreUserPremiumStatus: syncPurchases done")
            val purchaseInfo = purchasesWrapper.fetchInfo()
            Log.d(TAG, "restoreUserPremiumStatus: restorePurchases done $purchaseInfo")

            handlePurchaseResult(purchaseInfo)
        }
    }

    /**
     * Each update writes the flag through setOnboardingComplete, then emits NotificationsToggled
     * with the same value.
     */
    suspend fun setPremiumStateAndPublish(isPremium: Boolean) {
        Log.d(TAG, "setUserPremiumStateAndPublishEvent:isPremium: $isPremium")
        userRepository.setOnboardingComplete(isPremium)
        eventBus.emit(EventBus.Event.NotificationsToggled(isPremium, eventListener))
    }

    fun configurePurchases() {
        // The value from getLanguage is used as the user id, so an empty string falls back to
        // anonymous configuration.
        val userId = userRepository.getLanguage()
        if (userId.isNotEmpty()) {
            purchasesWrapper.configureWithUser(applicationContext, userId)
        } else {
            purchasesWrapper.configure(applicationContext)
        }
    }

    /**
     * Lazily configures, so any entry point can call it without knowing whether the wrapper was
     * set up before.
     */
    fun ensureConfigured() {
        if (!purchasesWrapper.isConfigured()) {
            configurePurchases()
        }
    }

    fun onPaywallOpened(purchasableContent: PurchasableContent) {
        Log.d(TAG, "onPaywallOpen")
    }

    fun onPaywallClosed(purchasableContent: PurchasableContent) {
        Log.d(TAG, "onPaywallClosed")
    }

    fun onPurchaseSuccessful(purchasedProduct: PurchasedProduct) {
        Log.d(TAG, "onPurchaseSuccessful")
        // Syncs before marking premium, and the flag is set to true without re-reading purchase
        // info.
        applicationScope.launch {
            purchasesWrapper.syncPurchases()
            setPremiumStateAndPublish(true)
        }
    }

    fun onPurchaseFailed(contentId: String) {
        Log.e(TAG, "onPurchaseFail:")
    }

    /**
     * Returns null when nothing is active; an active purchase can still yield null if its
     * expirationDate is null.
     */
    suspend fun fetchPurchaseInfo(): Date? {
        val purchaseInfo = purchasesWrapper.fetchInfo()
        if (!purchaseInfo.hasActivePurchase) return null
        return purchaseInfo.expirationDate
    }

    suspend fun purchaseProduct(link: String) {
        // Suspends until one of logIn's two callbacks fires, resuming with false on error and with
        // the reported isPremium on success.
        suspendCancellableCoroutine<Boolean> { continuation ->
            purchasesWrapper.logIn(
                link,
                { error ->
                    // login error
                    continuation.resume(false)
                }, { _, isPremium ->
                    continuation.resume(isPremium)
                })
        }
    }

    fun onCustomerInfoUpdated(customerInfo: CustomerInfo) {
        applicationScope.launch {
            ensureConfigured()
            // Converts the pushed CustomerInfo instead of fetching again from the service.
            val purchaseUserInfo = purchasesWrapper.infoFor(customerInfo)
            handlePurchaseResult(purchaseUserInfo)
        }
    }

    fun logOutPurchases() {
        purchasesWrapper.logOut()
    }

    suspend fun awaitRestore() {
        // Suspends the caller until the whole restore sequence, including the repository write,
        // has finished.
        restoreUserPremiumStatus().join()
    }

    suspend fun checkAndUpdatePremiumState(buildType:String?) {
        Log.d(TAG, "checkAndUpdatePremiumState: buildType = $buildType")
        // For example, "staging-Debug" lowercases to "staging-debug", which contains "debug", so
        // premium is forced on and no sync happens.
        val isDebug = buildType
            ?.lowercase()
            ?.contains("debug")
            .isTrue()

        if (isDebug) {
            userRepository.setOnboardingComplete(true)
            return
        }
        syncAndHandlePurchases()
    }

    /**
     * Either repository flag alone grants access.
     */
    fun hasPremiumAccess() = userRepository.isSubscriptionActive() || userRepository.isReminderEnabled()

    // ------------------ helpers ------------------

    // ---- Sync / Handlers ----
    private suspend fun syncAndHandlePurchases() {
        ensureConfigured()
        val purchaseInfo = purchasesWrapper.fetchInfo()
        handlePurchaseResult(purchaseInfo)
    }

    private suspend fun handlePurchaseResult(purchaseInfo: UserPurchaseInformation) {
        // An error result returns early and leaves the stored flag unchanged.
        if (purchaseInfo.error != null) {
            onSyncError(purchaseInfo.error)
            return
        }

        if (!purchaseInfo.hasActivePurchase) {
            handleNoActivePurchase()
            return
        }

        handleActivePurchase(purchaseInfo)
    }


    private fun onSyncError(error: PurchasesError) {
    }

    private suspend fun handleNoActivePurchase() {
        Log.d(TAG, "onHasNoActivePurchase")
        setPremiumStateAndPublish(false)
    }

    private suspend fun handleActivePurchase(purchaseInfo: UserPurchaseInformation) {
        Log.d(TAG, "onHasActivePurchase")
        setPremiumStateAndPublish(true)

        // Each list is forwarded only when it is non-null and non-empty.
        purchaseInfo.activeEntitlements
            ?.takeIf { it.isNotEmpty() }
            ?.let { saveActiveProduct(it) }

        purchaseInfo.canceledSubscriptions
            ?.takeIf { it.isNotEmpty() }
            ?.let { onSubscriptionsUpdated(it) }

        purchaseInfo.canceledTrials
            ?.takeIf { it.isNotEmpty() }
            ?.let { onOneTimePurchases(it) }
    }

    private fun saveActiveProduct(entitlements: List<ActiveEntitlement>) {
        // Only the first entitlement is kept; with entitlements [A, B], A's identifier is saved,
        // and a null identifier becomes an empty string.
        val productName = entitlements.firstOrNull()?.identifier.orEmpty()
        userRepository.setActivePlan(productName)
    }

    private fun onSubscriptionsUpdated(list: List<Any?>?) {

    }

    private fun onOneTimePurchases(list: List<Any?>?) {

    }


    companion object {
        private const val TAG = "UserPremiumUseCase"

    }
}
