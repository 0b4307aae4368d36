// Stand-in for RevenueCat's product models (com.revenuecat.purchases.models), used by the Purchases stand-in
// (see com/revenuecat/purchases/Purchases.kt). Only the members the app reads.
package com.revenuecat.purchases.models

import java.util.Date

interface StoreProduct {
    val id: String
    val price: Price
    val period: Period?
    val subscriptionOptions: SubscriptionOptions?
}

class GoogleStoreProduct(
    override val id: String,
    override val price: Price,
    override val period: Period?,
    override val subscriptionOptions: SubscriptionOptions?,
) : StoreProduct

fun StoreProduct.getGoogleProduct(): GoogleStoreProduct? = this as? GoogleStoreProduct

class Price(val formatted: String, val currencyCode: String)

class Period(val value: Int, val unit: Unit, val iso8601: String) {
    /**
     * Lacks the UNKNOWN unit that RevenueCat's Period.Unit has.
     */
    enum class Unit { DAY, WEEK, MONTH, YEAR }

    val valueInMonths: Double
        get() = when (unit) {
            Unit.DAY -> value / 30.0
            Unit.WEEK -> value * 7 / 30.0
            Unit.MONTH -> value.toDouble()
            Unit.YEAR -> value * 12.0
        }
}

class PricingPhase(val billingPeriod: Period)

class SubscriptionOption(val freePhase: PricingPhase?)

class SubscriptionOptions(val freeTrial: SubscriptionOption?)

/**
 * purchaseTime is a Date here, while RevenueCat's StoreTransaction gives it as epoch milliseconds
 * in a Long.
 */
class StoreTransaction(val orderId: String, val productIds: List<String>, val purchaseTime: Date)
