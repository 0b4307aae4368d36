/*
 * Renders a list of SolraRex items in a RecyclerView and diffs list updates through
 * ItemDiffCallback. The constructor flag picks one of two row layouts for the whole adapter.
 * onCreateViewHolder inflates the matching holder, and onBindViewHolder passes each item to that
 * holder's bind. bind fills the views and sends taps to the optional listener.
 */
package com.norvolio.wannawell.ui.guided

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

import app.binding.SolraRexItemBinding
import app.binding.SolraRexSliderBinding
import app.extensions.ImageLoader
import com.norvolio.wannawell.R
import solrarex.SolraRex

/**
 * useAltLayout is fixed at construction, so a different layout needs a new adapter. A null
 * itemClickListener makes taps do nothing.
 */
class SolraRexAdapter(
    private val useAltLayout: Boolean,
    private val itemClickListener: OnItemClickListener?
) : ListAdapter<SolraRex, SolraRexAdapter.BaseItemViewHolder>(ItemDiffCallback()) {

    fun interface OnItemClickListener {
        fun onItemClick(item: SolraRex)
    }

    /**
     * viewType is ignored because getItemViewType is not overridden. Every row gets the slider
     * binding when useAltLayout is true and the item binding otherwise. Inflating with
     * attachToRoot false leaves attaching the row to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseItemViewHolder {
        return if (useAltLayout) {
            AltItemViewHolder(
                SolraRexSliderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        } else {
            ItemViewHolder(
                SolraRexItemBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
            )
        }
    }

    override fun onBindViewHolder(holder: BaseItemViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    inner class ItemViewHolder(private val binding: SolraRexItemBinding) :
        BaseItemViewHolder(binding) {
        override fun bind(item: SolraRex) {
            ImageLoader.load(binding.contentBanner, item.banner)
            binding.name.text = item.name
            // dayCount is passed as a format argument, so the string resource decides the wording
            // around the number.
            binding.textDays.text =
                binding.root.context.getString(R.string.guided_content_item_days, item.dayCount)
            binding.price.text = item.formattedPrice
            // The listener is set again on every bind, so a recycled row reports the item it shows
            // now, not the one it was first bound to.
            binding.root.setOnClickListener { onItemClicked(item) }
        }

        private fun onItemClicked(item: SolraRex) {
            itemClickListener?.onItemClick(item)
        }

    }

    inner class AltItemViewHolder(private val binding: SolraRexSliderBinding) :
        BaseItemViewHolder(binding) {
        /**
         * The slider row shows the description in place of the day count and price.
         */
        override fun bind(item: SolraRex) {
            ImageLoader.load(binding.contentBanner, item.banner)
            binding.name.text = item.name
            binding.description.text = item.description
            binding.root.setOnClickListener { onItemClicked(item) }
        }

        private fun onItemClicked(item: SolraRex) {
            itemClickListener?.onItemClick(item)
        }
    }

    abstract class BaseItemViewHolder(
        binding: ViewBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * onBindViewHolder calls only this hook, and each subclass fills its own binding.
         */
        abstract fun bind(item: SolraRex)
    }

    /**
     * Rows count as the same item when their ids match. A row rebinds when any field it shows
     * changes.
     */
    class ItemDiffCallback : DiffUtil.ItemCallback<SolraRex>() {
        override fun areContentsTheSame(oldItem: SolraRex, newItem: SolraRex): Boolean =
            oldItem.formattedPrice == newItem.formattedPrice &&
                oldItem.name == newItem.name &&
                oldItem.banner == newItem.banner &&
                oldItem.dayCount == newItem.dayCount &&
                oldItem.description == newItem.description

        override fun areItemsTheSame(oldItem: SolraRex, newItem: SolraRex): Boolean =
            oldItem.id == newItem.id
    }
}
