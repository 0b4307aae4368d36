/*
 * Shows Community entries in a RecyclerView. Each row inflates a CommunityTopicBinding, loads the
 * entry's image, sets its title and passes taps on the card to the callback given at construction.
 * setItems replaces the whole list.
 */
package app.community2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.CommunityTopicBinding
import app.community.Community
import app.extensions.load

class CommunityAdapter(private val onCommunityClicked: (Community) -> Unit) :
    RecyclerView.Adapter<CommunityAdapter.CommunityViewHolder>() {
    private var items: List<Community> = ArrayList()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityViewHolder =
        CommunityViewHolder(
            CommunityTopicBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    fun setItems(newItems: List<Community>) {
        items = newItems
        // Redraws every row, because no diff between the old and new lists is computed.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CommunityViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    private fun getItem(position: Int) = items[position]

    /**
     * Inner so that bind can reach the adapter's onCommunityClicked callback.
     */
    inner class CommunityViewHolder(
        private val binding: CommunityTopicBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(currentItem: Community) {
            binding.communityTopicImage.load(currentItem.image)
            binding.topicTitle.text = currentItem.title
            // The listener captures this item, and each bind sets a new one, so a recycled holder
            // reports the item it now shows.
            binding.card.setOnClickListener { onCommunityClicked(currentItem) }
        }
    }
}
