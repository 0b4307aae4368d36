/*
 * Forwards a clicked Article to the ArticlePurchaser given at construction, so it can serve
 * wherever an (Article) -> Unit callback is expected.
 */
package com.norvolio.wannawell.ui.myday

import app.challenge.ui.ArticlePurchaser
import com.norvolio.wannawell.domain.model.article.Article

class ArticleClickRef(private val purchaser: ArticlePurchaser) : (Article) -> Unit {
    override fun invoke(article: Article) {
        purchaser.onArticleClicked(article)
    }
}
