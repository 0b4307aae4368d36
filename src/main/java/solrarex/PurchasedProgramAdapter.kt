/*
 * Shows a list of SolraRex items in a RecyclerView through ListAdapter. submitItems passes a new
 * list to ListAdapter, which diffs it with Diff: the same id means the same row, and equal objects
 * mean unchanged content. Only changed rows are rebound. Each row loads the banner, name and
 * day-count text, hides the price, and calls the listener on tap.
 */
package solrarex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SolraRexItemBinding
import app.extensions.ImageLoader
import com.norvolio.wannawell.R

/** The guided programs the user has bought; a tap passes the program to [listener]. */
class PurchasedProgramAdapter(
    private val listener: (SolraRex) -> Unit
) : ListAdapter<SolraRex, PurchasedProgramAdapter.ViewHolder>(Diff()) {

    inner class ViewHolder(private val binding: SolraRexItemBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: SolraRex) {
            ImageLoader.load(binding.contentBanner, item.banner)
            binding.name.text = item.name
            binding.textDays.text = binding.root.context.getString(R.string.guided_content_item_days, item.dayCount)
            // The price view is hidden on every row, whatever the item holds.
            binding.price.isVisible = false
            // The click listener is set again on each bind, so a recycled row reports the item it
            // shows now, not an earlier one.
            binding.root.setOnClickListener { listener(item) }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(SolraRexItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(getItem(position))

    fun submitItems(items: List<SolraRex>) = submitList(items)

    private class Diff : DiffUtil.ItemCallback<SolraRex>() {
        override fun areItemsTheSame(oldItem: SolraRex, newItem: SolraRex) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: SolraRex, newItem: SolraRex) = oldItem == newItem
    }
}
