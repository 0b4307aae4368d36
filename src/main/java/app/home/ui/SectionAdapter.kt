/*
 * Shows section items as header cards, diffing by item id and passing taps to the caller. Each
 * bind sets the image, badge, title and description. It then tints part of the description with
 * the theme's colorOnSurface attribute, at once if the description is already laid out, or
 * otherwise from a layout listener that removes itself after its first call.
 */
package app.home.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemHeaderListBinding
import app.extensions.getColorFromAttr
import app.extensions.load
import app.text.highlightTextByColor
import com.norvolio.wannawell.R

class SectionAdapter(
    private val onClicked: (SectionListItem) -> Unit
) : ListAdapter<SectionListItem, SectionAdapter.SectionViewHolder>(SectionDiffCallback()) {

    /**
     * Items match by id, and their contents are compared with the data class equals, so a change
     * to any field rebinds the row.
     */
    class SectionDiffCallback : DiffUtil.ItemCallback<SectionListItem>() {
        override fun areItemsTheSame(oldItem: SectionListItem, newItem: SectionListItem): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: SectionListItem, newItem: SectionListItem): Boolean {
            return oldItem == newItem
        }
    }

    inner class SectionViewHolder(private val binding: ItemHeaderListBinding) :
        RecyclerView.ViewHolder(binding.root) {

        /**
         * Uses the same timing rule as the program cards: it tints now only when the view is laid
         * out and has no layout request pending.
         */
        private fun updateDescriptionColor() {
            val descriptionView = binding.itemDescription
            if (descriptionView.isLaidOut && !descriptionView.isLayoutRequested) {
                binding.itemDescription.highlightTextByColor(
                    color = binding.root.context.getColorFromAttr(R.attr.colorOnSurface),
                    0
                )
            } else {
                descriptionView.addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        v: View,
                        left: Int,
                        top: Int,
                        right: Int,
                        bottom: Int,
                        oldLeft: Int,
                        oldTop: Int,
                        oldRight: Int,
                        oldBottom: Int
                    ) {
                        // Removes the listener through the captured view; that view is the same
                        // one passed in as v.
                        descriptionView.removeOnLayoutChangeListener(this)
                        binding.itemDescription.highlightTextByColor(
                            color = binding.root.context.getColorFromAttr(R.attr.colorOnSurface),
                            0
                        )
                    }
                })
            }
        }


        fun bind(currentItem: SectionListItem) {

            binding.itemImage.load(currentItem.imageUrl)
            // The badge goes on the image container, not on the card root.
            binding.itemImageContainer.setBadge(currentItem.badgeState)
            binding.itemTitle.text = currentItem.title
            binding.itemDescription.text = currentItem.description
            // Called after the text is set, so the tint runs on the new description.
            updateDescriptionColor()

            // Each bind replaces the click listener, so a tap reports the item last bound to the
            // row.
            binding.root.setOnClickListener {
                onClicked(currentItem)
            }
        }
    }

    /**
     * Inflates without attaching, since RecyclerView adds the item view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SectionViewHolder {
        val binding = ItemHeaderListBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return SectionViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SectionViewHolder, position: Int) {
        val currentItem = getItem(position)
        holder.bind(currentItem)
    }
}
