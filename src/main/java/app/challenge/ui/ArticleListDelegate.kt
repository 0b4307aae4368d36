/*
 * Serves one shared ChallengeListAdapter as a delegated property. Each click runs the caller's
 * callback, then sends a purchase request through the ArticlePurchaser built at the latest
 * property read.
 */
package app.challenge.ui

import article.Article
import app.home.ui.ChallengeListAdapter
import premium.PurchasableContentHandler
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class ArticleListDelegate(
    private val purchaseHandler: PurchasableContentHandler,
    private val onArticleClicked: (Article) -> Unit
) : ReadOnlyProperty<Any, ChallengeListAdapter> {

    private val adapter by lazy { ChallengeListAdapter(::onClicked) }
    private var purchaser: ArticlePurchaser? = null

    override fun getValue(thisRef: Any, property: KProperty<*>): ChallengeListAdapter {
        purchaser = ArticlePurchaser(purchaseHandler)
        return adapter
    }

    /**
     * Public: if it is called before any property read, purchaser is still null and only the
     * callback runs.
     */
    fun onClicked(articleItem: Article) {
        onArticleClicked(articleItem)
        purchaser?.purchaseArticle(articleItem)
    }
}
