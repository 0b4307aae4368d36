/*
 * Displays PremiumItem entries as title and description rows, and lets ListAdapter work out list
 * updates through DiffCallback.
 */
package app.premium

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.PremiumOfferCopyBinding

class ItemAdapter : ListAdapter<PremiumItem, ItemAdapter.ViewHolder>(DiffCallback()) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = PremiumOfferCopyBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // getItem reads from the list most recently submitted to the adapter.
        val currentItem = getItem(position)!!
        holder.bind(currentItem = currentItem)
    }

    inner class ViewHolder(
        private val binding: PremiumOfferCopyBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            currentItem: PremiumItem,
        ) {
            binding.apply {
                titleText.text = currentItem.title
                descriptionText.text = currentItem.description
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<PremiumItem>() {

        /**
         * Items count as the same entry when their highlight values are equal, so two items
         * sharing a highlight are treated as one row. areContentsTheSame then uses equals on the
         * whole item to decide whether that row is rebound.
         */
        override fun areItemsTheSame(oldItem: PremiumItem, newItem: PremiumItem) =
            oldItem.highlight == newItem.highlight

        override fun areContentsTheSame(oldItem: PremiumItem, newItem: PremiumItem) = oldItem == newItem
    }
}
