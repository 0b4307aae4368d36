/*
 * A ListAdapter diffs each submitted list on a background thread and rebinds only the changed
 * cards.
 */
package app.explore

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.GuestContentItemBinding
import app.content.ProgressedContent
import app.extensions.load

/**
 * The One Life content cards (Explore for guests, and the archived content): image, name,
 * description and progress. Tapping a card passes its content to onClicked.
 */
class ExploreAdapter(
    private val onClicked: (ProgressedContent) -> Unit
) : ListAdapter<ProgressedContent, ExploreAdapter.ContentViewHolder>(ContentDiffCallback()) {

    /**
     * Rows count as the same when their content ids match. Rebinding happens only when the two
     * items are not equal.
     */
    class ContentDiffCallback : DiffUtil.ItemCallback<ProgressedContent>() {
        override fun areItemsTheSame(oldItem: ProgressedContent, newItem: ProgressedContent) =
            oldItem.content.id == newItem.content.id

        override fun areContentsTheSame(oldItem: ProgressedContent, newItem: ProgressedContent) =
            oldItem == newItem
    }

    inner class ContentViewHolder(private val binding: GuestContentItemBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: ProgressedContent) {
            binding.contentImage.load(item.content.image)
            binding.contentHeaderText.text = item.content.name
            binding.contentDescription.text = item.content.description
            // The progress bar takes a Float, so the progress value is converted.
            binding.contentProgressBar.setProgress(item.progress.toFloat())
            // The listener is set again on each bind, so a recycled holder passes its current
            // item, not an earlier one.
            binding.root.setOnClickListener { onClicked(item) }
        }
    }

    /** The guest section's name for submitList. */
    fun setGoalProgress(items: List<ProgressedContent>) = submitList(items)

    /**
     * The view is inflated against the parent but not attached, because RecyclerView attaches it
     * itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ContentViewHolder(
        GuestContentItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
    )

    override fun onBindViewHolder(holder: ContentViewHolder, position: Int) = holder.bind(getItem(position))
}
