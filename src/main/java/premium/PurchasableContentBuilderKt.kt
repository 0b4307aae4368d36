/*
 * Creates a PurchasableContent from an id and a premium flag, then runs the caller's block on it
 * to fill in further fields.
 */
package premium

import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent
import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.InvocationKind
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun buildPurchasableContent(
    contentId: String,
    isContentPremium: Boolean,
    builderBlock: PurchasableContent.() -> Unit
): PurchasableContent {
    // This tells the compiler the block runs exactly once, so callers may initialize vals inside
    // it.
    contract {
        callsInPlace(builderBlock, InvocationKind.EXACTLY_ONCE)
    }
    return PurchasableContent(contentId, isContentPremium).apply(builderBlock)
}
