/*
 * Shows content items in a RecyclerView, each row as one line of text made of the item's title, a
 * dot and its subtitle. ListAdapter diffs each submitted list with ItemDiffCallback.
 * onCreateViewHolder inflates an ingredient row binding, and onBindViewHolder goes through
 * bindItem to the holder's bind, which builds the coloured text. Colours are read from theme
 * attributes of the row's own context, so they follow the theme that row was inflated with.
 */
package adapters2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.IngredientItemBinding
import app.extensions.getColorFromAttr
import app.extensions.spannableString
import app.extensions.withHalfAlpha
import app.recipe.ContentItem
import com.norvolio.wannawell.R

class ItemListAdapter : ListAdapter<ContentItem, ItemListAdapter.ItemViewHolder>(
    ItemDiffCallback()
) {

    class ItemDiffCallback : DiffUtil.ItemCallback<ContentItem>() {

        /**
         * Rows match by id, so an item whose other fields change keeps its row and is rebound
         * rather than removed and inserted again.
         */
        override fun areItemsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean =
            oldItem.id == newItem.id

        /**
         * Uses equals; any difference it reports makes DiffUtil rebind the row.
         */
        override fun areContentsTheSame(oldItem: ContentItem, newItem: ContentItem): Boolean =
            oldItem == newItem

    }

    inner class ItemViewHolder(
        private val binding: IngredientItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(
            currentItem: ContentItem,
        ) {
            val context = binding.root.context

            // The whole string is set first, with two spaces on each side of the dot. The block
            // then colours each part: the title and the subtitle use colorOnBackground, with the
            // subtitle passed through withHalfAlpha, and the dot uses colorPrimary.
            val spannedTabTitle = spannableString(
                currentItem.title + "  ·  " + currentItem.subtitle
            ) {
                appendColored(
                    currentItem.title,
                    context.getColorFromAttr(R.attr.colorOnBackground)
                )
                appendColored(
                    "·",
                    context.getColorFromAttr(R.attr.colorPrimary)
                )
                appendColored(
                    currentItem.subtitle,
                    context.getColorFromAttr(R.attr.colorOnBackground).withHalfAlpha()
                )
            }


            binding.ingredientText.text = spannedTabTitle

        }

    }

    fun bindItem(holder: ItemViewHolder, position: Int) {
        val currentItem = getItem(position)

        holder.bind(currentItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder {
        val binding = IngredientItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return ItemViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        bindItem(holder, position)
    }
}

/** Colours the part of the row's text; the text already holds every part. */
private fun app.extensions.SpannableTextBuilder.appendColored(part: String, color: Int) = colorText(part, color)
