package utils

import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import app.article.Article2
import app.bottomsheet.BaseFragment
import app.challenge.ui.ArticlePurchaser
import app.challenge.ui.openChallenge
import app.home.ui.ChallengeListAdapter
import premium.PurchasableContentHandler

/** Opens the article's detail page; the opener tag names the page it was opened from. */
fun BaseFragment.navigateToArticleDetail(id: String, openerTag: String) = openChallenge(id, openerTag)

/**
 * A list of article cards whose click goes through [purchaseHandler]: a free article (or any
 * article for a premium user) opens, a premium one opens the paywall.
 */
fun BaseFragment.createArticleAdapter(purchaseHandler: PurchasableContentHandler) = lazy {
    val purchaser = ArticlePurchaser(purchaseHandler)
    ArticleCardsAdapter { article -> purchaser.purchaseArticle(article) }
}

/** Article cards (the rows of ChallengeListAdapter) for a list given whole. */
class ArticleCardsAdapter(
    private val onArticleClicked: (Article2) -> Unit
) : ListAdapter<Article2, ChallengeListAdapter.ChallengeViewHolder>(ChallengeListAdapter.ChallengeDiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ChallengeListAdapter.createViewHolder(parent, onArticleClicked)

    override fun onBindViewHolder(holder: ChallengeListAdapter.ChallengeViewHolder, position: Int) =
        ChallengeListAdapter.bindHolder(holder, getItem(position))

    /** Shows [items] in place of the list's current articles. */
    fun updateItems(items: List<Article2>) = submitList(items)
}
