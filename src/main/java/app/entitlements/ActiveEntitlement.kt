/*
 * Holds one active entitlement's map key, its identifier and its billing period type.
 */
package app.entitlements

import com.revenuecat.purchases.PeriodType

data class ActiveEntitlement(
    val id: String,
    val identifier: String,
    val periodType: PeriodType
)
