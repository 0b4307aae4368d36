/*
 * Renders calendar days in a RecyclerView and reports a tapped day through the callback given at
 * construction. The selected day gets colorPrimary for its card stroke and both texts, while other
 * days use colorBorder and colorOnSurface. Lists go through ListAdapter, whose DiffUtil callback
 * matches items by month and day of month and compares contents with data-class equality. A
 * selection-only change yields a payload, but onBindViewHolder ignores payloads, so each change
 * rebinds the whole holder.
 */
package app.home.ui2

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.CalendarDayBinding
import app.extensions.getColorFromAttr
import calendar.day.CalendarDayUIModel
import com.norvolio.wannawell.R

class DaySelectorAdapter(
    private val onDaySelected: (CalendarDayUIModel) -> Unit,
) : ListAdapter<CalendarDayUIModel, DaySelectorAdapter.DayViewHolder>(DayDiffCallback()) {

    inner class DayViewHolder(private val binding: CalendarDayBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(item: CalendarDayUIModel) {
            val context = binding.root.context
            // The stroke color is resolved from theme attributes on every bind, so a recycled view
            // never keeps the previous day's stroke.
            binding.root.apply {
                strokeColor = if (item.isSelected) {
                    this.context.getColorFromAttr(R.attr.colorPrimary)
                } else {
                    this.context.getColorFromAttr(com.norvolio.wannawell.R.attr.colorBorder)
                }
            }
            binding.dayOfMonthText.text = item.dayOfMonth.toString()
            binding.dayOfMonthText.setTextColor(resolveColor(item, context))
            binding.dayNameText.text = item.month.getDisplayName(context)
            binding.dayNameText.setTextColor(resolveColor(item, context))

            // The listener is replaced on each bind so a recycled holder reports the day it now
            // shows, not an earlier one.
            binding.root.setOnClickListener { onDaySelected(item) }
        }

        /**
         * Picks the same selected color as the stroke, but uses colorOnSurface for unselected text
         * instead of colorBorder.
         */
        private fun resolveColor(
            item: CalendarDayUIModel,
            context: Context
        ) = if (item.isSelected) {
            context.getColorFromAttr(R.attr.colorPrimary)
        } else {
            context.getColorFromAttr(R.attr.colorOnSurface)
        }
    }

    // Inflate uma nova view sempre que necessário
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DayViewHolder {
        // attachToRoot is false because RecyclerView adds the view itself, while passing parent
        // still lets the layout params resolve.
        val binding = CalendarDayBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return DayViewHolder(binding)
    }

    // Preencher a view com os dados
    override fun onBindViewHolder(holder: DayViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /**
     * Lets ListAdapter compute minimal updates on a background thread when a new list is
     * submitted.
     */
    class DayDiffCallback : DiffUtil.ItemCallback<CalendarDayUIModel>() {
        override fun areItemsTheSame(
            oldItem: CalendarDayUIModel,
            newItem: CalendarDayUIModel
        ): Boolean {
            return hasSameDayAndSelection(oldItem, newItem)
        }

        override fun areContentsTheSame(
            oldItem: CalendarDayUIModel,
            newItem: CalendarDayUIModel
        ): Boolean {
            return areModelsEqual(oldItem, newItem)
        }

        override fun getChangePayload(
            oldItem: CalendarDayUIModel,
            newItem: CalendarDayUIModel
        ): Any? = buildChangePayload(oldItem, newItem)

        private fun areModelsEqual(
            oldItem: CalendarDayUIModel,
            newItem: CalendarDayUIModel
        ) = oldItem == newItem

        /**
         * Identity ignores isSelected, so toggling selection counts as a content change of the
         * same item rather than a removal and insertion.
         */
        private fun hasSameDayAndSelection(
            oldItem: CalendarDayUIModel,
            newItem: CalendarDayUIModel
        ) = oldItem.month == newItem.month && oldItem.dayOfMonth == newItem.dayOfMonth

        // Only a selection change on the same month yields a payload
        private fun buildChangePayload(
            oldItem: CalendarDayUIModel,
            newItem: CalendarDayUIModel
        ): Any? = if (oldItem.month != newItem.month || oldItem.isSelected == newItem.isSelected) {
            // No payload is produced when the months differ or the selection is unchanged, for
            // example when another field of a still-selected day changed.
            null
        } else {
            // For example, day 5 of the same month going from unselected to selected returns the
            // new model as the payload.
            newItem
        }
    }
}
