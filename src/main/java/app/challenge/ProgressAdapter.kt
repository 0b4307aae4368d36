/*
 * Shows task groups as a list of rows, each with a progress value, an image, a name, a description
 * and a vertical connector bar. DiffUtil matches rows by group id and compares their contents with
 * equality, so submitList rebinds only groups that changed. Each holder binds its own row, but it
 * also reads the adapter's currentList to learn whether its position is the last one.
 */
package app.challenge

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.TaskGroupItemBinding
import app.extensions.load
import app.groups.IncludedTaskGroups

class ProgressAdapter : ListAdapter<IncludedTaskGroups, ProgressAdapter.ProgressViewHolder>(ProgressDiffCallback()) {

    /** @suppress */
    class ProgressDiffCallback : DiffUtil.ItemCallback<IncludedTaskGroups>() {
        /**
         * Identity is the id alone, so a group whose other fields change is updated in place
         * rather than removed and re-added.
         */
        override fun areItemsTheSame(oldItem: IncludedTaskGroups, newItem: IncludedTaskGroups): Boolean = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: IncludedTaskGroups, newItem: IncludedTaskGroups): Boolean = oldItem == newItem
    }

    /** @suppress */
    inner class ProgressViewHolder(private val binding: TaskGroupItemBinding) : RecyclerView.ViewHolder(binding.root) {

        fun bindProgress(currentItem: IncludedTaskGroups, position: Int) {
            binding.apply {
                progress.progress = currentItem.progress
                // The connector is all or nothing: a progress of 100 fills it, while 99 or
                // anything lower leaves it empty.
                if (currentItem.progress > 99F) {
                    // The false argument turns off the animation, so a recycled row does not
                    // visibly sweep from its old value.
                    verticalProgressBar.setProgress(100, false)
                } else {
                    verticalProgressBar.setProgress(0, false)
                }
                // The connector below the last item is hidden
                verticalProgressBar.visibility = if (currentList.lastIndex == position) View.GONE else View.VISIBLE
                taskGroupImage.load(currentItem.image)
                name.text = currentItem.name
                description.text = currentItem.description
            }
        }

    }

    /** @suppress */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ProgressViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val binding = TaskGroupItemBinding.inflate(inflater, parent, false)
        return ProgressViewHolder(binding)
    }

    /** @suppress */
    override fun onBindViewHolder(holder: ProgressViewHolder, position: Int) {
        val currentItem = getItem(position)
        // The position is passed along so the holder can compare it with the last index of the
        // current list.
        holder.bindProgress(currentItem, position)
    }

}
