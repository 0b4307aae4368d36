/*
 * Inflates the article card layout for one article item of the my-day list. The card content is
 * filled by ChallengeListAdapter.bindItem. Taps on the card are forwarded to the onArticleClick
 * callback held by ArticleSectionArgs.
 */
package app.myday2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.article.Article2
import app.binding.ArticleCardBinding
import app.directive2.BindingViewHolder
import app.home.ui.ChallengeListAdapter
import com.norvolio.wannawell.R

class ArticleCardViewHolder(
    binding: ArticleCardBinding,
    private val articleSectionArgs: ArticleSectionArgs
) : BindingViewHolder<ArticleCardBinding>(binding) {

    companion object Factory {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            articleSectionArgs: ArticleSectionArgs
        ): ArticleCardViewHolder {
            // The layout is inflated with attachToRoot false, because the RecyclerView attaches
            // the item view itself.
            val binding = ArticleCardBinding.bind(
               inflater. inflate(
                    R.layout.item_article_my_day_v3
                    , parent, false)
            )
            return ArticleCardViewHolder(binding, articleSectionArgs)
        }
    }

    fun bind(currentItem: MyDaySection.Articles) {
        val article = currentItem.article
        ChallengeListAdapter.bindItem(article, binding.articleCard)

        // The listener is set again on every bind, so a recycled holder reports the article it
        // currently shows rather than an earlier one.
        binding.articleCard.root.setOnClickListener { onArticleClick(article, it) }
    }

    private fun onArticleClick(article: Article2, view: View) {
        articleSectionArgs.onArticleClick(article)
    }
}
