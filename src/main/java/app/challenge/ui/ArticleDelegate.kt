/*
 * Serves one shared PagedChallengeAdapter as a delegated property. Each article click runs the
 * caller's callback first, then sends a purchase request through the latest ArticlePurchaser.
 */
package app.challenge.ui

import article.Article
import app.home.ui.PagedChallengeAdapter
import premium.PurchasableContentHandler
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ArticleDelegate(
    private val purchaseHandler: PurchasableContentHandler,
    private val articleClicked: (Article) -> Unit
) : ReadOnlyProperty<Any, PagedChallengeAdapter> {
    private val adapter by lazy { PagedChallengeAdapter(::onArticleClicked) }
    private var purchaser: ArticlePurchaser? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): PagedChallengeAdapter {
        // Replaced on every property read and set before the adapter exists, so clicks from the
        // adapter find a non-null purchaser.
        purchaser = ArticlePurchaser(purchaseHandler)
        return adapter
    }

    private fun onArticleClicked(article: Article) {
        articleClicked(article)
        purchaser?.purchaseArticle(article)
    }

}
