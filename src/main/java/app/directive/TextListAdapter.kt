/*
 * Shows a list of plain strings, each row holding its text and a vertical line that links it to
 * the row below. The line is hidden on the last row, which the holder finds by comparing its
 * position with the adapter's current list.
 */
package app.directive

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemTaskDirectiveBinding

/** @suppress */
class TextListAdapter : ListAdapter<String, TextListAdapter.TextViewHolder>(TextDiffCallback()) {

    /** @suppress */
    class TextDiffCallback : DiffUtil.ItemCallback<String>() {
        /**
         * A string is its own identity, so equal strings count as the same item; in ["a", "b",
         * "a"] both "a" entries match each other.
         */
        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem

        /**
         * For strings, same item and same contents are the same test, so a matched row never needs
         * rebinding for changed contents.
         */
        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean = oldItem == newItem
    }

    /** @suppress */
    inner class TextViewHolder(private val binding: ItemTaskDirectiveBinding) : RecyclerView.ViewHolder(binding.root) {

        /**
         * The position comes from onBindViewHolder and is checked against currentList.lastIndex.
         */
        fun bindText(currentItem: String, position: Int) {
            binding.apply {
                directiveText.text = currentItem
                // The connector below the last item is hidden
                verticalLine.visibility = if (currentList.lastIndex == position) View.GONE else View.VISIBLE
            }
        }

    }

    /** @suppress */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TextViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTaskDirectiveBinding.inflate(inflater, parent, false)
        return TextViewHolder(binding)
    }

    /** @suppress */
    override fun onBindViewHolder(holder: TextViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bindText(currentItem, position)
    }

}
