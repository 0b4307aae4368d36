/*
 * Shows DayUIModel items in a RecyclerView using two layouts. For each position, config.isToday
 * chooses the expanded TaskDayExpandedBinding layout via TodayDayViewHolder or the plain
 * TaskDayBinding layout via DefaultDayViewHolder. Both holders read text appearance, colors and
 * labels from config at bind time and route taps to args.onDayClicked. DayDiffCallback drives
 * ListAdapter's diffing when new lists are submitted.
 */
package calendar.day

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskDayBinding
import app.binding.TaskDayExpandedBinding
import app.extensions.dpToPxInt
import app.resources.ColorResolver

class DayAdapter(
    private val args: DayAdapterArgs,
    initialConfig: BaseDayAdapterConfig
) : ListAdapter<DayUIModel, RecyclerView.ViewHolder>(
    DayDiffCallback()
) {

    /**
     * Both inner holders read this on every bind rather than keeping a copy from when they were
     * created.
     */
    private var config = initialConfig

    override fun getItemViewType(position: Int): Int {
        val currentItem = getItem(position)
        // Type 0 means the expanded layout and 1 the plain one; onCreateViewHolder relies on these
        // values. For example, with a TodayAdapterConfig whose todayValue is 15, only the item
        // with day 15 gets type 0.
        return if (config.isToday(currentItem)) 0 else 1
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: RecyclerView.ViewHolder
        if (viewType == 0) {
            val inflater = LayoutInflater.from(parent.context)
            val binding = TaskDayExpandedBinding.inflate(inflater, parent, false)
            viewHolder = TodayDayViewHolder(binding)
        } else {
            val inflater = LayoutInflater.from(parent.context)
            val binding = TaskDayBinding.inflate(inflater, parent, false)
            viewHolder = DefaultDayViewHolder(binding)
        }

        return viewHolder
    }

    /**
     * onCreateViewHolder produces only these two holder types, so the else branch throws if any
     * other holder arrives.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DefaultDayViewHolder -> holder.bind(getItem(position))
            is TodayDayViewHolder -> holder.bind(getItem(position))
            else -> throw IllegalArgumentException("Unknown view holder")
        }
    }

    /**
     * Both checks use full equality, so any difference that equals detects makes DiffUtil treat
     * the row as removed and inserted, not changed in place.
     */
    class DayDiffCallback : DiffUtil.ItemCallback<DayUIModel>() {
        override fun areItemsTheSame(
            oldItem: DayUIModel,
            newItem: DayUIModel
        ): Boolean = oldItem == newItem

        override fun areContentsTheSame(
            oldItem: DayUIModel,
            newItem: DayUIModel
        ): Boolean =  oldItem == newItem
    }

    inner class TodayDayViewHolder(
        private val binding: TaskDayExpandedBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Nothing happens when onDayClicked is null.
         */
        private fun handleClick(adapter: DayAdapter, currentItem: DayUIModel, view: View) {
            adapter.args.onDayClicked?.invoke(currentItem)
        }
        
        private fun applyColors(
            binding: TaskDayExpandedBinding,
            color: DayColor
        ) {
            val root = binding.root
            
            root.setStrokeColor(ColorResolver.resolveColor(color.strokeColor, binding.root.context))
            // A 2 dp stroke is converted to pixels for the screen density.
            root.setStrokeWidth(dpToPxInt(2))

            binding.taskDayText.setTextColor(ColorResolver.resolveColor(color.textColor, binding.root.context))
            
            root.setCardBackgroundColor(ColorResolver.resolveColor(color.backgroundColor, binding.root.context))
        }

        fun bind(currentItem: DayUIModel) {

            // The appearance is applied before applyColors because setTextAppearance can set a
            // text color; reversing the order would let the style override the config's color.
            val textAppearance = config.getTextAppearance(currentItem)
            binding.taskDayText.setTextAppearance(binding.root.context, textAppearance)

            val color = config.getDayColors(currentItem)
            applyColors(binding, color)

            val topLabel = config.getTopLabel(currentItem)
            val mainLabel = config.getDayLabel(currentItem)
            val subLabel = config.getSubLabel(currentItem)
            // A non-null top label always wins. Otherwise selected days show mainLabel and
            // unselected days show subLabel, and the day number is the fallback. With
            // TodayAdapterConfig the top label is always the today string, so this row shows it.
            binding.taskDayText.text = topLabel ?:
                    when {
                        currentItem.isSelected && mainLabel != null -> mainLabel
                        currentItem.isSelected.not() && subLabel != null -> subLabel
                        else -> currentItem.day.toString()
                    }
            // The listener is set again on each bind because holders are recycled; the lambda
            // captures the item bound now.
            binding.root.setOnClickListener { view -> handleClick(this@DayAdapter, currentItem, view) }
        }
    }

    inner class DefaultDayViewHolder(
        private val binding: TaskDayBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        private fun handleClick(adapter: DayAdapter, currentItem: DayUIModel, view: View) {
            adapter.args.onDayClicked?.invoke(currentItem)
        }
        
        private fun applyColors(
            binding: TaskDayBinding,
            color: DayColor
        ) {
            val root = binding.root
            
            root.setStrokeColor(ColorResolver.resolveColor(color.strokeColor, binding.root.context))
            root.setStrokeWidth(dpToPxInt(2))
            
            binding.taskDayText.setTextColor(ColorResolver.resolveColor(color.textColor, binding.root.context))

            root.setCardBackgroundColor(ColorResolver.resolveColor(color.backgroundColor, binding.root.context))
        }

        /**
         * Same steps as TodayDayViewHolder.bind except that getTopLabel is never consulted. With
         * SelectableDayAdapterConfig, an unselected day arrives here with a null subLabel and so
         * shows its bare number.
         */
        fun bind(currentItem: DayUIModel) {

            val textAppearance = config.getTextAppearance(currentItem)
            binding.taskDayText.setTextAppearance(binding.root.context, textAppearance)

            val color = config.getDayColors(currentItem)
            applyColors(binding, color)

            val mainLabel = config.getDayLabel(currentItem)
            val subLabel = config.getSubLabel(currentItem)
            binding.taskDayText.text =
                when {
                    currentItem.isSelected && mainLabel != null -> mainLabel
                    currentItem.isSelected.not() && subLabel != null -> subLabel
                    else -> currentItem.day.toString()
                }
            binding.root.setOnClickListener { view -> handleClick(this@DayAdapter, currentItem, view) }
        }
    }
}
