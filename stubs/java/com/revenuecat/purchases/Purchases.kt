// Stand-in for RevenueCat's Purchases SDK (com.revenuecat.purchases:purchases): billing needs Google Play
// and RevenueCat's servers, which can't be had here. Only the members the app calls. It answers unpaid:
// customer info has no active entitlement, offerings come from the small data in Offerings.standIn(),
// and a purchase does not complete (onError / PurchasesTransactionException, not cancelled by the user).
// Its one hook, Purchases.paidForTest, takes a paid answer that a test's own code builds (the customer info
// and the completed purchase); only tests set it, the app never does.
package com.revenuecat.purchases

import android.app.Activity
import android.content.Context
import com.revenuecat.purchases.interfaces.ReceiveCustomerInfoCallback
import com.revenuecat.purchases.models.GoogleStoreProduct
import com.revenuecat.purchases.models.Period
import com.revenuecat.purchases.models.Price
import com.revenuecat.purchases.models.PricingPhase
import com.revenuecat.purchases.models.StoreProduct
import com.revenuecat.purchases.models.StoreTransaction
import com.revenuecat.purchases.models.SubscriptionOption
import com.revenuecat.purchases.models.SubscriptionOptions
import java.util.Date
import java.util.concurrent.ExecutorService

class Purchases private constructor(appUserID: String?) {
    var appUserID: String = appUserID ?: "\$RCAnonymousID"
        private set

    internal fun customerInfo(): CustomerInfo =
        paidForTest?.customerInfo ?: CustomerInfo(EntitlementInfos(emptyMap()), null)

    internal fun logIn(newAppUserID: String) {
        appUserID = newAppUserID
    }

    fun logOut() {
        appUserID = "\$RCAnonymousID"
    }

    fun getCustomerInfo(fetchPolicy: CacheFetchPolicy, callback: ReceiveCustomerInfoCallback) {
        callback.onReceived(customerInfo())
    }

    fun syncPurchases() {}

    companion object {
        private var instance: Purchases? = null

        @JvmStatic
        val sharedInstance: Purchases
            get() = instance ?: throw UninitializedPropertyAccessException(
                "There is no singleton instance. Make sure you configure Purchases before trying to get the default instance."
            )

        @JvmStatic
        val isConfigured: Boolean
            get() = instance != null

        @JvmStatic
        fun configure(configuration: PurchasesConfiguration): Purchases =
            Purchases(configuration.appUserID).also { instance = it }

        /**
         * The one hook, for a test's own code: the paid answer it built, whose customer info the stand-in gives
         * and whose transaction completes a purchase; null (as the app leaves it) answers unpaid.
         */
        @JvmStatic
        var paidForTest: PurchaseResult? = null
    }
}

class PurchasesConfiguration private constructor(val apiKey: String, val appUserID: String?) {
    class Builder(private val context: Context, private val apiKey: String) {
        private var appUserID: String? = null

        fun appUserID(appUserID: String?) = apply { this.appUserID = appUserID }

        fun service(service: ExecutorService) = this

        fun build() = PurchasesConfiguration(apiKey, appUserID)
    }
}

enum class CacheFetchPolicy { FETCH_CURRENT }

enum class PeriodType { NORMAL, TRIAL }

enum class PackageType { UNKNOWN, CUSTOM, LIFETIME, ANNUAL, SIX_MONTH, THREE_MONTH, TWO_MONTH, MONTHLY, WEEKLY }

class EntitlementInfo(
    val identifier: String,
    val periodType: PeriodType,
    val willRenew: Boolean,
    val expirationDate: Date?,
)

class EntitlementInfos(val active: Map<String, EntitlementInfo>)

class CustomerInfo(val entitlements: EntitlementInfos, val latestExpirationDate: Date?)

enum class PurchasesErrorCode(val description: String) {
    PurchaseNotAllowedError("The device or user is not allowed to make the purchase."),
}

class PurchasesError(val code: PurchasesErrorCode) {
    val message: String
        get() = code.description
}

class PurchasesTransactionException(val error: PurchasesError, val userCancelled: Boolean) : Exception(error.message)

class PurchaseResult(val storeTransaction: StoreTransaction, val customerInfo: CustomerInfo)

class PurchaseParams private constructor(val product: StoreProduct) {
    class Builder(private val activity: Activity, private val product: StoreProduct) {
        constructor(activity: Activity, packageToPurchase: Package) : this(activity, packageToPurchase.product)

        fun build() = PurchaseParams(product)
    }
}

class Package(val identifier: String, val packageType: PackageType, val product: StoreProduct, val offering: String)

class Offering(val identifier: String, val availablePackages: List<Package>) {
    fun getPackage(identifier: String): Package? = availablePackages.firstOrNull { it.identifier == identifier }
}

class Offerings(val current: Offering?, val all: Map<String, Offering>) {
    fun getOffering(identifier: String): Offering? = all[identifier]

    operator fun get(identifier: String): Offering? = getOffering(identifier)

    internal companion object {
        /** The stand-in's own offerings: one current offering with a monthly and an annual package, and the guided one. */
        fun standIn(): Offerings {
            fun product(id: String, formatted: String, period: Period, trial: Period?) = GoogleStoreProduct(
                id, Price(formatted, "USD"), period,
                SubscriptionOptions(trial?.let { SubscriptionOption(PricingPhase(it)) })
            )
            val monthly = product("premium_monthly", "$9.99", Period(1, Period.Unit.MONTH, "P1M"), null)
            val annual = product("premium_annual", "$59.99", Period(1, Period.Unit.YEAR, "P1Y"), Period(1, Period.Unit.MONTH, "P1M"))
            val default = Offering("default", listOf(
                Package("\$rc_monthly", PackageType.MONTHLY, monthly, "default"),
                Package("\$rc_annual", PackageType.ANNUAL, annual, "default"),
            ))
            // The guided programs sold on their own: an offering named by the offer type, holding one
            // package per product (the Sleep Series of the seed).
            val sleepSeries = GoogleStoreProduct("sleep_series", Price("$14.99", "USD"), null, SubscriptionOptions(null))
            val program = Offering("program", listOf(Package("sleep_series_pkg", PackageType.LIFETIME, sleepSeries, "program")))
            return Offerings(default, mapOf(default.identifier to default, program.identifier to program))
        }
    }
}

private fun notAllowed() = PurchasesError(PurchasesErrorCode.PurchaseNotAllowedError)

fun Purchases.logInWith(
    appUserID: String,
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (customerInfo: CustomerInfo, created: Boolean) -> Unit,
) {
    logIn(appUserID)
    onSuccess(customerInfo(), false)
}

fun Purchases.getOfferingsWith(
    onError: (error: PurchasesError) -> Unit = {},
    onSuccess: (offerings: Offerings) -> Unit,
) {
    onSuccess(Offerings.standIn())
}

fun Purchases.purchaseWith(
    purchaseParams: PurchaseParams,
    onError: (error: PurchasesError, userCancelled: Boolean) -> Unit = { _, _ -> },
    onSuccess: (storeTransaction: StoreTransaction?, customerInfo: CustomerInfo) -> Unit,
) {
    val paid = Purchases.paidForTest
    if (paid != null) onSuccess(paid.storeTransaction, paid.customerInfo)
    else onError(notAllowed(), false)
}

suspend fun Purchases.awaitOfferings(): Offerings = Offerings.standIn()

suspend fun Purchases.awaitPurchase(purchaseParams: PurchaseParams): PurchaseResult =
    Purchases.paidForTest ?: throw PurchasesTransactionException(notAllowed(), false)
