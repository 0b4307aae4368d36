/*
 * Renders each SelectableMood as a row with the mood's emoji and label, checked when it is
 * selected, and passes the tapped item to onMoodSelected. The adapter keeps no selection of its
 * own, so a newly picked mood only shows as checked once the caller submits a new list.
 */
package com.norvolio.wannawell.ui.moodtrack

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemMoodTrackBinding

/** The moods of the picker: emoji and name, the picked one checked; a tap picks it. */
class MoodAdapter(private val onMoodSelected: (SelectableMood) -> Unit) :
    ListAdapter<SelectableMood, MoodAdapter.MoodViewHolder>(Diff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MoodViewHolder =
        MoodViewHolder(ItemMoodTrackBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: MoodViewHolder, position: Int) = holder.bind(getItem(position))

    inner class MoodViewHolder(private val binding: ItemMoodTrackBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SelectableMood) {
            binding.emojiView.text = item.mood.toEmoji()
            binding.moodName.text = item.mood.getLabel(binding.root.context)
            // The row's checked state comes only from isSelected, so a new list is needed to move
            // the check.
            binding.root.isChecked = item.isSelected
            // The listener captures the item bound now, and each rebind replaces it.
            binding.root.setOnClickListener { onMoodSelected(item) }
        }
    }

    /**
     * Rows match by mood, while content compares the whole data class, isSelected included. Moving
     * the pick from one mood to another therefore rebinds those two rows in place rather than
     * removing and inserting them.
     */
    private object Diff : DiffUtil.ItemCallback<SelectableMood>() {
        override fun areItemsTheSame(oldItem: SelectableMood, newItem: SelectableMood) = oldItem.mood == newItem.mood
        override fun areContentsTheSame(oldItem: SelectableMood, newItem: SelectableMood) = oldItem == newItem
    }
}
