/*
 * Wraps the RevenueCat Purchases SDK singleton for configuring, logging in and out, syncing, and
 * reading entitlement status. One of the configure methods must run before the other calls, since
 * they all go through Purchases.sharedInstance. fetchInfo suspends on a customer-info request and
 * passes the result through infoFor. infoFor builds a UserPurchaseInformation from the active
 * entitlements by chaining copy steps. Failures come back as a value with error set, not as
 * exceptions.
 */
package app.entitlements

import android.content.Context
import com.revenuecat.purchases.CacheFetchPolicy
import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.PurchasesConfiguration
import com.revenuecat.purchases.PurchasesError
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.logInWith
import com.norvolio.wannawell.R
import java.util.concurrent.Executors
import javax.inject.Inject
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class SubscriptionManager @Inject constructor() {
    companion object {
        /**
         * Created lazily on first access and kept apart from injected instances, though both drive
         * the same SDK singleton.
         */
        val instance by lazy { SubscriptionManager() }
    }

    fun configure(context: Context) {
        val builder = PurchasesConfiguration.Builder(
            context,
            context.getString(R.string.revenuecat_api_key)
        )
        // Use a single thread executor
        val executor = Executors.newSingleThreadScheduledExecutor()
        // Reads the API key from a string resource; without an app user ID the SDK manages the
        // user identity itself.
        Purchases.configure(builder.service(executor).build())
    }

    fun configureWithUser(context: Context, userId: String) {
        val builder = PurchasesConfiguration.Builder(
            context,
            context.getString(R.string.revenuecat_api_key)
        ).appUserID(userId)
        // Use a single thread executor
        val executor = Executors.newSingleThreadScheduledExecutor()
        // Same setup as configure, but ties purchases to the given userId from the start.
        Purchases.configure(builder.service(executor).build())
    }

    private fun emptyInfo() = UserPurchaseInformation(
        hasActivePurchase = false
    )

    /**
     * Collects the keys of entitlements that will not renew, splitting them by period type and
     * ignoring all other period types. For example, {"pro": TRIAL, willRenew=false} gives
     * canceledTrials=["pro"] and an empty, non-null canceledSubscriptions.
     */
    private fun UserPurchaseInformation.withCanceled(
        entitlements: Map<String, EntitlementInfo>
    ): UserPurchaseInformation {
        val canceledSubscriptions = ArrayList<String>()
        val canceledTrials = ArrayList<String>()
        entitlements.forEach { (entitlementId, info) ->
            when (info.periodType) {
                PeriodType.NORMAL -> {
                    if (!info.willRenew) {
                        canceledSubscriptions.add(entitlementId)
                    }
                }
                PeriodType.TRIAL -> {
                    if (!info.willRenew) {
                        canceledTrials.add(entitlementId)
                    }
                }
                else -> {}
            }
        }
        return copy(canceledSubscriptions = canceledSubscriptions, canceledTrials = canceledTrials)
    }

    private fun UserPurchaseInformation.withActive(
        purchaserInfo: CustomerInfo
    ): UserPurchaseInformation {
        // Keeps the entitlement map key as id, next to the entitlement's own identifier.
        return copy(
            activeEntitlements = purchaserInfo.entitlements.active.map { record ->
                ActiveEntitlement(
                    id = record.key,
                    identifier = record.value.identifier,
                    periodType = record.value.periodType
                )
            }
        )
    }

    private fun buildInfo(
        entitlements: Map<String, EntitlementInfo>,
        purchaserInfo: CustomerInfo
    ): UserPurchaseInformation {
        // Only reached with a non-empty active map, so the canceled lists cover active
        // entitlements that will lapse at expiry.
        return UserPurchaseInformation(hasActivePurchase = true)
            .withCanceled(entitlements)
            .withActive(purchaserInfo)
            .copy(expirationDate = purchaserInfo.latestExpirationDate)
    }

    fun infoFor(purchaserInfo: CustomerInfo): UserPurchaseInformation {
        val activeSubscriptions = purchaserInfo.entitlements.active
        // With no active entitlements, every list and the expiration date stay null rather than
        // empty.
        return if (activeSubscriptions.isNotEmpty()) {
            buildInfo(activeSubscriptions, purchaserInfo)
        } else emptyInfo()
    }

    fun logIn(
        userId: String,
        onError: (error: PurchasesError) -> Unit,
        onSuccess: (purchaserInfo: CustomerInfo, created: Boolean) -> Unit
    ) {
        // When the SDK is not configured, neither onError nor onSuccess is called, so callers get
        // no result at all.
        if (!isConfigured()) {
            return
        }
        Purchases.sharedInstance.logInWith(
            userId,
            onError,
            onSuccess
        )
    }

    fun logOut() {
        Purchases.sharedInstance.logOut()
    }

    suspend fun fetchInfo(): UserPurchaseInformation {
        // Each callback resumes the coroutine once; an error yields hasActivePurchase=false with
        // error set, and FETCH_CURRENT asks for current data instead of relying only on the cache.
        return suspendCoroutine { continuation ->
            Purchases.sharedInstance.getCustomerInfo(
                CacheFetchPolicy.FETCH_CURRENT,
                object : ReceiveCustomerInfoCallback {
                    override fun onError(error: PurchasesError) {
                        continuation.resume(UserPurchaseInformation(error = error))
                    }

                    override fun onReceived(customerInfo: CustomerInfo) {
                        continuation.resume(infoFor(customerInfo))
                    }
                })
        }
    }

    fun syncPurchases() {
        Purchases.sharedInstance.syncPurchases()
    }

    fun isConfigured(): Boolean {
        return Purchases.isConfigured
    }
}
