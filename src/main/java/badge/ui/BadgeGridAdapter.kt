/*
 * Shows badges as profile-style cells with dimmed styling for ones not yet earned. ListAdapter
 * diffs each submitted list with the nested callback. onCreateViewHolder inflates an
 * EarnedBadgeProfileBinding for each cell, and onBindViewHolder passes the item at each position
 * to bindItem, which writes the title, opacity and icon. No state is kept beyond the submitted
 * list and each holder's binding.
 */
package badge.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.EarnedBadgeProfileBinding
import app.extensions.isNotEmpty
import app.extensions.load
import badge.model.Badge as BadgeItem

class BadgeGridAdapter : ListAdapter<BadgeItem, BadgeGridAdapter.BadgeGridViewHolder>(BadgeGridDiffCallback()) {

    class BadgeGridDiffCallback : DiffUtil.ItemCallback<BadgeItem>() {

        override fun areItemsTheSame(oldItem: BadgeItem, newItem: BadgeItem): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: BadgeItem, newItem: BadgeItem): Boolean {
            return oldItem.id == newItem.id
        }
    }

    inner class BadgeGridViewHolder(private val binding: EarnedBadgeProfileBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindItem(currentItem: BadgeItem) {

            binding.earnedBadgeName.text = currentItem.title

            // Both branches set both views' alpha, so a recycled holder never keeps the dimming of
            // the badge it showed before. An unearned badge shows its icon at 0.2 and its title at
            // 0.5, while an earned one is fully opaque.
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

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BadgeGridViewHolder {
        // Inflated with attachToRoot false, because RecyclerView attaches the cell itself.
        return BadgeGridViewHolder(EarnedBadgeProfileBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: BadgeGridViewHolder, position: Int) {
        holder.bindItem(getItem(position))
    }
}
