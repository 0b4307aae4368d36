/*
 * Shows Program items as clickable showcase cards in a RecyclerView and passes each tap to the
 * onSeriesClicked lambda. ListAdapter compares lists with DiffCallback, which treats equal ids as
 * the same item and full equality as unchanged content, so only changed cards are bound again.
 */
package app.challenge5

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SerialShowcaseItem
import app.challenge4.Program
import app.extensions.loadImage
import app.resources.ColorResolver
import app.text.highlightTextByColor as applySpan
import com.norvolio.wannawell.R

class SeriesAdapter(
    private val onSeriesClicked: (Program) -> Unit,
) : ListAdapter<Program, SeriesAdapter.SeriesViewHolder>(DiffCallback()) {
    inner class SeriesViewHolder(private val binding: SerialShowcaseItem) :
        RecyclerView.ViewHolder(binding.root) {

        fun bind(currentItem: Program) {

            binding.itemImage.loadImage(currentItem.banner)
            binding.imageCard.setBadge(currentItem.destination)
            binding.itemTitle.text = currentItem.name
            binding.itemDescription.text = currentItem.shortDescription
            binding.itemDescription.applySpan(
                ColorResolver.getColor(R.color.white_50, binding.root.context),
                0,
            )
            // The string resource is formatted with the value from getIncludedChallengeCount as
            // its argument.
            binding.includedChallengeCountText.text =
                binding.root.context.getString(
                    R.string.included_challenge_count,
                    currentItem.getIncludedChallengeCount(),
                )

            // A new listener is set on every bind, so a recycled holder reports the Program it
            // shows now rather than one it showed earlier.
            binding.root.setOnClickListener {
                onSeriesClicked(currentItem)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<Program>() {
        override fun areItemsTheSame(oldItem: Program, newItem: Program): Boolean {
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: Program, newItem: Program): Boolean {
            // Relies on Program's equals, so any field that compares unequal makes the card rebind
            // even when the id matches.
            return oldItem == newItem
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SeriesViewHolder {
        val binding = SerialShowcaseItem.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false,
        )

        return SeriesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SeriesViewHolder, position: Int) {
        val currentItem = getItem(position)!!
        holder.bind(currentItem)
    }
}
