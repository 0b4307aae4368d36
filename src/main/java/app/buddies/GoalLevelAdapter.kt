/*
 * Shows goal levels in a RecyclerView, each row with the goal's name, a level number and a bar.
 * The single progress Int feeds both: its hundreds give the level and its remainder fills the bar.
 * Rows are matched by name, so two goals with the same name count as the same item.
 */
package app.buddies

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.GoalLevelBinding
import kotlin.math.ceil

class GoalLevelAdapter : ListAdapter<GoalLevel, GoalLevelAdapter.GoalLevelViewHolder>(GoalLevelDiffCallback()) {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoalLevelViewHolder {
        return GoalLevelViewHolder(GoalLevelBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: GoalLevelViewHolder, position: Int) {
        holder.bind(getItem(position))
    }

    inner class GoalLevelViewHolder(private val binding: GoalLevelBinding) : RecyclerView.ViewHolder(binding.root) {
        fun bind(currentItem: GoalLevel) {
            binding.apply {
                bindScore(currentItem)
                bindProgress(currentItem)
                goalNameText.text = currentItem.name
            }
        }

        private fun bindScore(currentItem: GoalLevel) {
            // The level is progress/100 rounded up and capped at 999: 250 gives "3", 300 gives
            // "3", and 0 gives "0".
            binding.goalLevelText.text = roundedPercent(currentItem.progress)
                .coerceAtMost(999).toString()
        }

        private fun bindProgress(currentItem: GoalLevel) {
            // The bar takes progress modulo 100, so 250 fills it to 50 and an exact 300 shows it
            // empty.
            binding.goalLevelProgressBar.progress = progressOf(currentItem).toFloat().coerceAtMost(100.0F)
        }

        // Progress within the current level
        private fun progressOf(currentItem: GoalLevel) =
            (currentItem.progress % 100) * 100 / 100

        private fun roundedPercent(value: Int): Int {
            return ceil(value / 100.0).toInt()
        }
    }


    class GoalLevelDiffCallback : DiffUtil.ItemCallback<GoalLevel>() {
        override fun areItemsTheSame(oldItem: GoalLevel, newItem: GoalLevel) = oldItem.name == newItem.name

        override fun areContentsTheSame(oldItem: GoalLevel, newItem: GoalLevel) = oldItem == newItem
    }

    companion object
}
