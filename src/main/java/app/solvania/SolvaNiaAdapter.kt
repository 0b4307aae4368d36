/*
 * Binds each SolvaNia to a checkable row with the goal's icon and name, coloured by its selection,
 * and passes the tapped item to onFilterClick. ListAdapter diffs each submitted list with
 * DiffCallback, matching rows by goal id and redrawing them when the SolvaNia differs. The checked
 * state and colours come from the submitted item on every bind, so a changed selection appears
 * once a new list is submitted.
 */
package app.solvania

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.ChallengeCategoryItemBinding
import app.extensions.getColorFromAttr
import app.extensions.load
import com.norvolio.wannawell.R
import app.goalmodel.Goal2

/**
 * The click callback receives the whole SolvaNia, including its current isSelected value.
 */
class SolvaNiaAdapter(
    private val onFilterClick: (SolvaNia) -> Unit,
) : ListAdapter<SolvaNia, SolvaNiaAdapter.ItemViewHolder>(DiffCallback()) {
    /**
     * attachToParent is false because RecyclerView attaches the row itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(
            ChallengeCategoryItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class ItemViewHolder(
        private val binding: ChallengeCategoryItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(currentItem: SolvaNia) {
            binding.filterGoalIcon.load(Goal2.iconFor(binding.root.context, currentItem.goal.id, R.drawable.ic_ww_logo))
            binding.goalName.text = currentItem.goal.name
            binding.root.isChecked = currentItem.isSelected

            // Selected rows use colorOnSurface and the others use colorSecondaryText; the same
            // colour tints both the name and the icon.
            val textColor = if (binding.root.isChecked) {
                binding.root.context.getColorFromAttr(R.attr.colorOnSurface)
            } else {
                binding.root.context.getColorFromAttr(com.norvolio.wannawell.R.attr.colorSecondaryText)
            }
            binding.goalName.setTextColor(textColor)
            binding.filterGoalIcon.setColorFilter(textColor)

            // The listener captures the item from this bind, so the callback gets the selection
            // value the row was drawn with, not the toggled one.
            binding.root.setOnClickListener {
                onFilterClick(currentItem)
            }
        }
    }

    class DiffCallback : DiffUtil.ItemCallback<SolvaNia>() {
        /**
         * Rows are matched by goal id alone, so a goal whose other fields changed keeps its row
         * and is rebound.
         */
        override fun areItemsTheSame(oldItem: SolvaNia, newItem: SolvaNia): Boolean =
            oldItem.goal.id == newItem.goal.id

        override fun areContentsTheSame(oldItem: SolvaNia, newItem: SolvaNia): Boolean =
            oldItem == newItem

        override fun getChangePayload(oldItem: SolvaNia, newItem: SolvaNia): Any? {
            // Payload only when the same goal's selection changed
            return if (oldItem.goal == newItem.goal && oldItem.isSelected != newItem.isSelected) {
                newItem
            } else {
                null
            }
        }
    }
}
