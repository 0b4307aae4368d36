/*
 * Looks up a program's store price through RevenueCat. The offer type's enum name, lowercased,
 * selects the offering, and productId selects the package within it. The formatted price of that
 * package's product is returned.
 */
package app.selvolia

import com.revenuecat.purchases.Package
import com.revenuecat.purchases.Purchases
import com.revenuecat.purchases.awaitOfferings
import solrarex.SolraRexProduct
import java.util.Locale

class GetSolraRexPriceUseCase {

    /**
     * Get the formatted price of a program.
     *
     * @param product The product of the program.
     */
    suspend fun getFormattedPrice(
        product: SolraRexProduct
    ): String? =
        fetchPackage(
            product.offerType.name.lowercase(Locale.ROOT),
            product.productId,
        )?.product?.price?.formatted

    private suspend fun fetchPackage(
        offeringId: String,
        packageId: String
    ): Package? {
        // When Purchases is not configured, sharedInstance is never touched and the price is null.
        if (!Purchases.isConfigured) {
            return null
        }
        // Any exception from fetching offerings becomes null, as does a missing offering or
        // package. getFormattedPrice therefore yields null instead of throwing.
        return runCatching {
            val offerings = Purchases.sharedInstance.awaitOfferings()

            offerings
                .getOffering(offeringId)
                ?.getPackage(packageId)
        }.getOrNull()
    }
}
