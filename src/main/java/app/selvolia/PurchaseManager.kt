/*
 * Buys a product through RevenueCat and, on a non-null result, records it in the repository. The
 * offering is found by the product's lowercased offer type name and the package within it by
 * product id. Any thrown error is turned into null.
 */
package app.selvolia

import android.app.Activity
import app.guided.SolraRexRepository
import com.revenuecat.purchases.PurchaseParams
import com.revenuecat.purchases.PurchaseResult
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitOfferings
import com.revenuecat.purchases.awaitPurchase
import com.revenuecat.purchases.models.StoreProduct
import solrarex.SolraRexProduct

class PurchaseManager(
    private val solraRexRepository: SolraRexRepository,
) {
    // Returns null when the offering, package or product is missing, or when the purchase fails.
    suspend fun purchase(activity: Activity, product: SolraRexProduct): PurchaseResult? {
        return runCatching {
            val offerings = Purchases.sharedInstance.awaitOfferings()
            // An offer type named MONTHLY, for example, selects the offering with id monthly. The
            // return null exits purchase itself, because runCatching is inline.
            val offering = offerings.getOffering(product.offerType.name.lowercase())
                ?: return null
            val storeProduct: StoreProduct = offering.getPackage(product.productId)?.product
                ?: return null
            val purchaseParams = PurchaseParams.Builder(activity, storeProduct).build()
            val result = Purchases.sharedInstance.awaitPurchase(purchaseParams)
            if (result != null) {
                persist(product)
            }
            result
        }.getOrElse { null }
    }

    private suspend fun persist(product: SolraRexProduct) {
        solraRexRepository.savePurchasedProduct(product)
    }
}
