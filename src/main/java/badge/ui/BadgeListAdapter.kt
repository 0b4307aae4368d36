/*
 * Shows badges as list rows built from the EarnedBadgeBinding layout, dimming ones not yet earned.
 * Each submitted list is diffed by the nested callback. onCreateViewHolder inflates one binding
 * per row, and onBindViewHolder hands the item at each position to bindItem, which fills the
 * title, opacity and icon. State lives only in the submitted list and the holders.
 */
package badge.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.EarnedBadgeBinding
import app.extensions.isNotEmpty
import app.extensions.load
import badge.model.Badge as BadgeItem

class BadgeListAdapter : ListAdapter<BadgeItem, BadgeListAdapter.BadgeViewHolder>(BadgeDiffCallback()) {

    class BadgeDiffCallback : DiffUtil.ItemCallback<BadgeItem>() {

        override fun areItemsTheSame(oldItem: BadgeItem, newItem: BadgeItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BadgeItem, newItem: BadgeItem): Boolean {
            return oldItem.id == newItem.id
        }
    }

    inner class BadgeViewHolder(private val binding: EarnedBadgeBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(currentItem: BadgeItem) {

            binding.earnedBadgeName.text = currentItem.title

            // Setting alpha in both branches resets recycled rows. Earned badges are fully opaque;
            // unearned ones show the icon at 0.2 and the name at 0.5, so the icon fades more than
            // the text.
            if (currentItem.isEarned) {
                binding.earnedBadgeIcon.alpha = 1.0f
                binding.earnedBadgeName.alpha = 1.0f
            } else {
                binding.earnedBadgeIcon.alpha = 0.2f
                binding.earnedBadgeName.alpha = 0.5f
            }

            if (currentItem.image.isNotEmpty()) {
                binding.earnedBadgeIcon.load(currentItem.image)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeViewHolder {
        // attachToRoot is false since RecyclerView adds the row view to the parent on its own.
        return BadgeViewHolder(EarnedBadgeBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BadgeViewHolder, position: Int) {
        holder.bindItem(getItem(position))
    }
}
