package common

import app.article.Article2
import premium.PurchasableContentHandler
import app.challenge.ui.createListAdapter as articleListAdapter

/** The paged article list (app.challenge.ui.ArticleDelegate), under the argument names the goal's article list passes. */
fun Any.createListAdapter(
    premiumActionDelegate: PurchasableContentHandler,
    interactionListener: (Article2) -> Unit,
) = articleListAdapter(purchaseHandle = premiumActionDelegate, onArticleClicked = interactionListener)
