/*
 * Lists SolraRex items in a RecyclerView, using ListAdapter diffing. Each item binds to a
 * challenge row showing its banner, name and day count, and a tap on the row is passed to the
 * constructor's onClick lambda, which the inner view holder can reach.
 */
package solrarex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemChallengeBinding
import com.norvolio.wannawell.R
import app.extensions.loadImage
import app.home.ui.BadgeType

class SolraRexAdapter(
    private val onClick: (SolraRex) -> Unit,
) : ListAdapter<SolraRex, SolraRexAdapter.SolraRexViewHolder>(SolraRexDiffCallback()) {

    override fun onBindViewHolder(holder: SolraRexViewHolder, position: Int) {
        val currentItem = getItem(position)!!
        holder.bind(currentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SolraRexViewHolder {
        val binding = ItemChallengeBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return SolraRexViewHolder(binding)
    }

    inner class SolraRexViewHolder(private val binding: ItemChallengeBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: SolraRex) = binding.run {
            challengeImage.loadImage(currentItem.banner)
            name.text = currentItem.name
            // The day count both selects the plural form and fills the format argument. In
            // English, 1 picks the singular text and 7 the plural.
            description.text = binding.root.context.resources.getQuantityString(
                R.plurals.days_text_plural,
                currentItem.dayCount,
                currentItem.dayCount
            )
            imageCard.setBadge(BadgeType.NoBadge)
            // The listener is set again on every bind, so a recycled row reports the item it
            // currently shows.
            root.setOnClickListener { onClick(currentItem) }
        }
    }

    class SolraRexDiffCallback : DiffUtil.ItemCallback<SolraRex>() {

        override fun areItemsTheSame(oldItem: SolraRex, newItem: SolraRex): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SolraRex, newItem: SolraRex): Boolean {
            // Data class equality compares every field, including formattedPrice and the nested
            // product, so a change to any of them rebinds the row.
            return oldItem == newItem
        }
    }
}
