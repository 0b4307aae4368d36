/*
 * Holds the content ID, price and currency strings returned from a purchase.
 */
package app.premium

data class PurchasedProduct(
    val purchasedFromContentWithID: String,
    val price: String,
    val currency: String,
)
