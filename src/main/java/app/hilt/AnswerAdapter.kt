/*
 * Displays answer strings in a RecyclerView and tracks which one is selected by position. A tap is
 * reported through the constructor callback, and the owner then calls setSelectedPosition. That
 * call rebinds only the new and previous rows, with the new position as payload, so each row can
 * recheck itself. getSelectedAnswer maps the stored position back to the current list.
 */
package app.hilt

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.AbandonAnswersItemBinding

class AnswerAdapter(
    private val onAnswerSelected: (answer: String, position: Int) -> Unit
) : ListAdapter<String, AnswerAdapter.AnswerViewHolder>(AnswerDiffCallback()) {

    /**
     * Starts at -1, the same value as NO_POSITION below, so getSelectedAnswer returns null through
     * getOrNull until an answer is picked.
     */
    private var selectedPosition: Int = RecyclerView.NO_POSITION
    fun getSelectedAnswer(): String? = currentList.getOrNull(selectedPosition)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AnswerViewHolder {
        val binding = AbandonAnswersItemBinding.inflate(
            LayoutInflater.from(parent.context),
            parent,
            false
        )
        return AnswerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int) {
        holder.bind(currentItem = getItem(position), position = position)
    }

    override fun onBindViewHolder(holder: AnswerViewHolder, position: Int, payloads: MutableList<Any>) {
        // The payload carries the newly selected position
        val selectedFlag = payloads.firstOrNull() as? Int
        if (selectedFlag != null) {
            holder.updateSelection(position, selectedFlag)
        }
        // The base implementation then runs the full bind as well, which sets the same checked
        // state from selectedPosition.
        super.onBindViewHolder(holder, position, payloads)
    }

    fun setSelectedPosition(position: Int) {
        val previousPosition = selectedPosition
        selectedPosition = position
        // For example, moving from 1 to 3 sends payload 3 to rows 3 and 1. Row 3 matches and
        // becomes checked, while row 1 does not and becomes unchecked.
        notifyItemChanged(selectedPosition, selectedPosition)
        if (previousPosition != NO_POSITION) {
            notifyItemChanged(previousPosition, selectedPosition)
        }
    }

    inner class AnswerViewHolder(
        private val binding: AbandonAnswersItemBinding
    ) : RecyclerView.ViewHolder(binding.root) {

        fun bind(currentItem: String, position: Int) {
            // The click reports the position captured at bind time, so each bind replaces the
            // listener.
            binding.root.setOnClickListener {
                onAnswerSelected(currentItem, position)
            }
            binding.answerText.text = currentItem
            binding.root.isChecked = position == selectedPosition
        }

        fun updateSelection(position: Int, selectedFlag: Int) {
            binding.root.isChecked = position == selectedFlag
        }

    }

    /**
     * Answers are compared by text alone, so two identical strings count as the same item.
     */
    class AnswerDiffCallback : DiffUtil.ItemCallback<String>() {

        override fun areItemsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }

        override fun areContentsTheSame(oldItem: String, newItem: String): Boolean {
            return oldItem == newItem
        }
    }

    companion object {
        private const val NO_POSITION = -1
    }

}
