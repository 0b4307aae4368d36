/*
 * Turns an article or a section list item into purchasable content and hands it to the purchase
 * handler. Both paths mark the content as an Article, and only Article items carry an English
 * name.
 */
package app.challenge.ui

import article.Article
import app.home.ui.SectionListItem
import premium.ContentType
import premium.PurchasableContentHandler
import premium.buildPurchasableContent
import premium.setContentType

class ArticlePurchaser(private val purchaseHandler: PurchasableContentHandler) {

    fun purchaseArticle(articleItem: Article) {
        // Id and premium flag are passed as arguments, and the block sets the names and the
        // content type.
        val content = buildPurchasableContent(
            contentId = articleItem.id,
            isContentPremium = articleItem.isPremium
        ) {
            contentName = articleItem.name
            contentNameEn = articleItem.nameEn
            setContentType(ContentType.Article)
        }
        purchaseHandler.purchase(content)
    }

    fun purchaseListItem(articleItem: SectionListItem) {
        val content = buildPurchasableContent(
            contentId = articleItem.id,
            isContentPremium = articleItem.isPremium
        ) {
            // SectionListItem supplies only a title, so no English name is set on this path.
            contentName = articleItem.title
            setContentType(ContentType.Article)
        }
        purchaseHandler.purchase(content)
    }

    /** An article card's click on My Day: as purchaseArticle. */
    fun handle(articleItem: Article) = purchaseArticle(articleItem)
}
