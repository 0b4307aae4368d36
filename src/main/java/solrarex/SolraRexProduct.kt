package solrarex

/**
 * Ties a productId and its offer type to a solraRexId.
 */
data class SolraRexProduct(
    val solraRexId: String,
    val offerType: SolraRexType,
    val productId: String
)
