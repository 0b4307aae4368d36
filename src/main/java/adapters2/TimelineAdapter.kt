/*
 * Shows cards as a vertical timeline of rows, each with a title, an animated subtitle, a
 * display-only checkbox for the enabled flag and a connector line hidden on the last row.
 * Submitted lists are diffed by card id. Because the connector depends on position rather than on
 * card content, onCurrentListChanged rebinds the old and new last rows when the end of the list
 * moves. Subtitle animations run in the scope passed in, with one job per holder that is cancelled
 * on each rebind. Taps go to onToggle with the bound card; the adapter itself never changes a
 * card.
 */
package adapters2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TimelineToggableBinding
import app.common.animateText
import card.Card
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class TimelineAdapter(
    private val coroutineScope: CoroutineScope,
    private val onToggle: (Card) -> Unit,
) : ListAdapter<Card, TimelineAdapter.TimelineViewHolder>(
    TimelineDiffCallback()
) {

    class TimelineDiffCallback : DiffUtil.ItemCallback<Card>() {

        override fun areItemsTheSame(oldItem: Card, newItem: Card): Boolean =
            oldItem.id == newItem.id

        override fun areContentsTheSame(oldItem: Card, newItem: Card): Boolean =
            oldItem == newItem

        /**
         * Returns the new card only when the enabled flag differs and yields null for other
         * changes. A non-null payload lets the default animator rebind the existing holder in
         * place. Since the payload overload of onBindViewHolder is not overridden, the full bind
         * still runs.
         */
        override fun getChangePayload(oldItem: Card, newItem: Card): Any? {

            // Only payload if enabled state changed, otherwise no reason to -re-bind this item
            if (oldItem.id == newItem.id) {
                if (oldItem.enabled != newItem.enabled) {
                    return newItem
                }
            }
            return null
        }

    }

    inner class TimelineViewHolder(
        private val binding: TimelineToggableBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Holds the running subtitle animation so that a recycled holder can stop the previous
         * card's animation before it starts the next one.
         */
        private var textJob: Job? = null

        fun bind(
            currentItem: Card,
            position: Int
        ) {

            val titleView = binding.textTimelineTitleRecipe
            val subtextView = binding.textTimelineSubtextRecipe
            val timelineView = binding.timelineView

            // Compares against the position passed in: with 3 cards lastIndex is 2, so only the
            // row at 2 hides its connector.
            timelineView.setVisibility(
                if (currentList.lastIndex != position) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            )

            titleView.setText(currentItem.title)

            // Cancelling and clearing first keeps an old animation from writing another card's
            // subtitle into this recycled view. An empty subtitle leaves the view blank.
            textJob?.cancel()
            subtextView.text = ""
            if (currentItem.subtitle.isNotEmpty()) {
                textJob = coroutineScope.launch {
                    subtextView.animateText(currentItem.subtitle, append = false)
                }
            }

            // The checkbox only shows state; taps are taken by actionDelegateView instead.
            binding.checkBox.isClickable = false
            binding.checkBox.isFocusable = false
            binding.checkBox.isChecked = currentItem.enabled

            // The lambda captures this card, so a tap reports the card as it was last bound to
            // this row.
            binding.actionDelegateView.setOnClickListener {
                onToggle(currentItem)
            }

        }

    }

    /**
     * Only the last row hides its connector, so when another card becomes last, the row of the
     * former last card and the new last row are bound again.
     */
    override fun onCurrentListChanged(previousList: MutableList<Card>, currentList: MutableList<Card>) {
        // formerLast is -1 when the previous list was empty or its last card is gone. Example: for
        // previous [A,B,C] and current [A,B,C,D], formerLast is 2 and lastIndex is 3, so rows 2
        // and 3 are notified.
        val formerLast = currentList.indexOfFirst { it.id == previousList.lastOrNull()?.id }
        if (previousList.isNotEmpty() && formerLast != currentList.lastIndex) {
            if (formerLast >= 0) notifyItemChanged(formerLast)
            if (currentList.isNotEmpty()) notifyItemChanged(currentList.lastIndex)
        }
    }

    fun bindItem(holder: TimelineViewHolder, position: Int) {
        val item = getItem(position)

        holder.bind(
            currentItem = item,
            position
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TimelineViewHolder {
        val binding = TimelineToggableBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )

        return TimelineViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TimelineViewHolder, position: Int) {
        bindItem(holder, position)
    }
}
