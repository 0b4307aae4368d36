package app.guided

import app.model.OfferType
import solrarex.SolraRex
import solrarex.SolraRexProduct
import solrarex.SolraRexType

/** The guided programs ("SolraRex") that can be bought, and the report of a purchase. */
interface SolraRexRepository {
    /** The guided programs of [type], of one goal when [goalId] is given. */
    suspend fun loadGroups(type: SolraRexType, goalId: String?): Result<List<SolraRex>>

    /** Tells the backend that [product] was bought; called only after the store confirmed it. */
    suspend fun savePurchasedProduct(product: SolraRexProduct)
}

/** The app's product type for the backend's offer type; Program is the only one. */
internal fun offerTypeFromString(offerType: OfferType?): SolraRexType = SolraRexType.Program

/** The backend's offer type for the app's product type. */
internal fun offerTypeToString(type: SolraRexType): OfferType = when (type) {
    SolraRexType.Program -> OfferType.Program
}
