package guided

import app.model.OfferType
import solrarex.SolraRexType

/** The server's offer type of a purchasable product as the purchase screens know it. */
object OfferTypeMapper {
    fun map(offerType: OfferType?): SolraRexType = when (offerType) {
        OfferType.Program -> SolraRexType.Program
        // Programs are the only kind of product sold; an unknown type is sold as one.
        else -> SolraRexType.Program
    }
}
