package testsupport

import com.revenuecat.purchases.CustomerInfo
import com.revenuecat.purchases.EntitlementInfo
import com.revenuecat.purchases.EntitlementInfos
import com.revenuecat.purchases.PeriodType
import com.revenuecat.purchases.PurchaseResult
import com.revenuecat.purchases.models.StoreTransaction
import java.util.Date
import java.util.concurrent.TimeUnit

/** The paid answer of the billing stand-in, which the stand-in itself never gives: tests hand it to Purchases.paidForTest. */
object Billing {

    /** An active "premium" entitlement that renews in 30 days, and the completed purchase of [productId]. */
    fun paid(productId: String = "premium_annual"): PurchaseResult {
        val expiration = Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(30))
        val premium = EntitlementInfo("premium", PeriodType.NORMAL, willRenew = true, expirationDate = expiration)
        val transaction = StoreTransaction("test-${System.currentTimeMillis()}", listOf(productId), Date())
        return PurchaseResult(transaction, CustomerInfo(EntitlementInfos(mapOf(premium.identifier to premium)), expiration))
    }
}
