/*
 * Shows a list of phases as timeline rows with a title, description, progress indicator and a
 * display-only checkbox. updateProgress builds a new list with one item's progress replaced and
 * submits it. PhaseDiffCallback then finds that row by its phase bounds and rebinds only it. Each
 * row's bind reads the adapter's currentList to decide whether it is the last row.
 */
package app.taskcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SubPhaseBinding

/**
 * RecyclerView adapter for displaying phase timeline.
 */
class PhaseTimelineAdapter : ListAdapter<PhaseUIModel, PhaseTimelineAdapter.PhaseViewHolder>(PhaseDiffCallback()) {
    
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PhaseViewHolder {
        val binding = SubPhaseBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return PhaseViewHolder(binding)
    }
    
    override fun onBindViewHolder(holder: PhaseViewHolder, position: Int) {
        val item = getItem(position)
        // The position is passed so bind can tell whether this is the last row.
        holder.bind(item, position)
    }
    
    /**
     * Update progress for a specific phase item.
     */
    fun updateProgress(position: Int, progress: Int) {
        // An index past the end is ignored.
        if (position >= currentList.size) return
        
        val item = getItem(position)
        // The item is copied, not mutated, so DiffUtil can compare the old item against the new
        // one.
        val updatedItem = item.copy(progress = progress)
        
        val newList = currentList.mapIndexed { index, phaseItem ->
            if (index == position) updatedItem else phaseItem
        }
        
        // submitList diffs against the previous list asynchronously, so currentList shows the
        // change only after the diff completes.
        submitList(newList)
    }
    
    inner class PhaseViewHolder(
        private val binding: SubPhaseBinding
    ) : RecyclerView.ViewHolder(binding.root) {
        
        fun bind(item: PhaseUIModel, position: Int) {
            binding.phaseTitleText.text = item.title
            binding.phaseDescriptionText.text = item.description
            binding.phaseProgressIndicator.setProgress(item.progress, false)
            // The progress indicator is hidden on the last row only; with three phases, rows 0 and
            // 1 show it.
            binding.phaseProgressIndicator.visibility =
                if (position != currentList.lastIndex) View.VISIBLE else View.GONE

            // The checkbox cannot be toggled by the user. It is checked as soon as progress is
            // above 0.
            binding.actionCheckbox.apply {
                isClickable = false
                isFocusable = false
                isChecked = item.progress > 0
            }
        }
    }
    
    class PhaseDiffCallback : DiffUtil.ItemCallback<PhaseUIModel>() {
        override fun areItemsTheSame(oldItem: PhaseUIModel, newItem: PhaseUIModel): Boolean {
            // Identity is the phase's start and end, so two phases with equal bounds count as the
            // same item.
            return oldItem.phase.start == newItem.phase.start &&
                   oldItem.phase.end == newItem.phase.end
        }
        
        override fun areContentsTheSame(oldItem: PhaseUIModel, newItem: PhaseUIModel): Boolean {
            return oldItem == newItem
        }

        override fun getChangePayload(oldItem: PhaseUIModel, newItem: PhaseUIModel): Any? {
            // The payload is the new item when progress changed, otherwise null. This adapter has
            // no payload overload, so RecyclerView still does a full bind.
            return if (oldItem.progress != newItem.progress) newItem else null
        }
    }
}
