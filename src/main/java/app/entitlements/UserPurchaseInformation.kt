package app.entitlements

import com.revenuecat.purchases.PurchasesError
import java.util.Date

/**
 * Describes the purchase state. Null lists mean nothing active or a failed fetch; error is set
 * only when the fetch failed.
 */
data class UserPurchaseInformation(
    val hasActivePurchase: Boolean = false,
    val activeEntitlements: List<ActiveEntitlement>? = null,
    val canceledSubscriptions: List<String>? = null,
    val canceledTrials: List<String>? = null,
    val error: PurchasesError? = null,
    val expirationDate: Date? = null
)
