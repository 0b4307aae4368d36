package premium

import com.norvolio.wannawell.domain.handler.purchase.PurchasableContent

/**
 * Writes under the "contentType" key; a null type is stored as given.
 */
fun PurchasableContent.setContentType(contentType: ContentType?) {
    extras["contentType"] = contentType
}
