package premium

import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent

/**
 * Writes under the "contentType" key.
 */
fun PurchasableContent.setContentType(contentType: ContentType) {
    extras["contentType"] = contentType
}
