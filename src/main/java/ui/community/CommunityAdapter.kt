/*
 * Shows selectable communities in a RecyclerView with image, name and checked state, and reports a
 * tapped row to the caller. ListAdapter diffs each submitted list with DiffCallback, matching rows
 * by community id and rebinding those whose items are unequal. The checked state shown comes from
 * isSelected at bind time.
 */
package ui.community

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemAskCoachCommunityBinding
import app.extensions.ImageLoader
import com.norvolio.wannawell.ui.community.askCoach.SelectableCommunity

class CommunityAdapter(
    private val onCommunitySelected: (SelectableCommunity) -> Unit
) : ListAdapter<SelectableCommunity, CommunityAdapter.CommunityViewHolder>(DiffCallback()) {

    inner class CommunityViewHolder(
        private val binding: ItemAskCoachCommunityBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: SelectableCommunity) {
            binding.apply {
                ImageLoader.loadImage(communityImage, currentItem.community.imageUrl)
                communityName.text = currentItem.community.name

                // Set on every bind because a recycled holder keeps the previous row's checked
                // state.
                root.isChecked = currentItem.isSelected

                // The listener captures this bind's item, so a rebind replaces it with the newer
                // one.
                root.setOnClickListener {
                    onCommunitySelected(currentItem)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CommunityViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemAskCoachCommunityBinding.inflate(inflater, parent, false)
        return CommunityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CommunityViewHolder, position: Int) {
        val currentItem = getItem(position)
        currentItem.let {
            holder.bind(it)
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SelectableCommunity>() {
        // Compares the whole item
        override fun areContentsTheSame(oldItem: SelectableCommunity, newItem: SelectableCommunity): Boolean {
            return oldItem == newItem
        }

        // Compares only the community ids
        override fun areItemsTheSame(oldItem: SelectableCommunity, newItem: SelectableCommunity): Boolean {
            // A row with the same id counts as the same row, so DiffUtil updates it in place
            // instead of removing and inserting it.
            return oldItem.community.id == newItem.community.id
        }
    }
}
