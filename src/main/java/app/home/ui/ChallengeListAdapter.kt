/*
 * Shows Article2 items as cards in a RecyclerView, with ListAdapter diffing each new list through
 * ChallengeDiffCallback. Creating a row goes through createViewHolder, which inflates the binding.
 * Binding a row runs bindItemAt, then bindHolder, then holder.bind, then bindItem, which fills the
 * views. The companion helpers are shared with PagedChallengeAdapter, so any change to them
 * affects both lists.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.article.Article2
import app.binding.ItemArticleV3Binding as ArticleV3Binding
import app.extensions.joinWithComma
import app.extensions.loadImage

class ChallengeListAdapter(
    private val onArticleClicked: (Article2) -> Unit
) : ListAdapter<Article2, ChallengeListAdapter.ChallengeViewHolder>(ChallengeDiffCallback()) {

    class ChallengeViewHolder(
        private val binding: ArticleV3Binding,
        private val onArticleClicked: (Article2) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: Article2) {
            bindItem(currentItem, binding)
            // The listener is set again on every bind, so a recycled holder reports the item it
            // now shows, not the one it first held.
            binding.root.setOnClickListener { onArticleClicked(currentItem) }
        }
    }

    class ChallengeDiffCallback : DiffUtil.ItemCallback<Article2>() {
        override fun areItemsTheSame(oldItem: Article2, newItem: Article2): Boolean {
            // Rows match by id alone, so an article whose fields change but whose id stays the
            // same is treated as updated rather than replaced.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Article2, newItem: Article2): Boolean {
            // Uses Article2's equals to decide whether a matched row must be rebound.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ChallengeViewHolder {
        return createViewHolder(parent, onArticleClicked)
    }

    override fun onBindViewHolder(
        holder: ChallengeViewHolder,
        position: Int
    ) {
        bindItemAt(holder, position)
    }

    fun bindItemAt(holder: ChallengeViewHolder, position: Int) {
        // If the item is null, the row is left unbound.
        val currentItem = getItem(position) ?: return
        bindHolder(holder, currentItem)
    }

    companion object {
        fun createViewHolder(
            parent: ViewGroup,
            onArticleClicked: (Article2) -> Unit
        ): ChallengeViewHolder {
            // attachToRoot is false because RecyclerView adds the row view itself.
            val binding = ArticleV3Binding.inflate(LayoutInflater.from(parent.context), parent, false)
            return ChallengeViewHolder(binding, onArticleClicked)
        }

        /**
         * A null article, such as a paging placeholder, leaves the holder showing whatever it
         * showed before.
         */
        fun bindHolder(holder: ChallengeViewHolder, article: Article2?) {
            article?.let { holder.bind(it) }
        }

        fun bindItem(currentItem: Article2, binding: ArticleV3Binding) {
            binding.challengeImage.loadImage(currentItem.thumbnail)
            binding.articleName.text = currentItem.name
            binding.articleDescription.text = currentItem.goalNames.joinWithComma()
            // The card is reset on every bind before its badge is set, because a recycled card
            // still carries the previous item's state.
            binding.articleImageCard.reset()
            binding.articleImageCard.setBadge(currentItem.premiumType)
        }
    }
}
