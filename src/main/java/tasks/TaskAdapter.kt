/*
 * Renders TaskInfo items as rows of a RecyclerView through ListAdapter. A submitted list is diffed
 * by id for identity and by equality for content, and only rows that differ are rebound. Each row
 * sets the title and description, and shows the group name only when it has text.
 */
package tasks

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectionTaskItem
import hk.TaskInfo

/** The tasks of one program day in the join inspection: title, description and group. */
class TaskAdapter : ListAdapter<TaskInfo, TaskAdapter.TaskViewHolder>(TaskInfoDiff()) {

    class TaskViewHolder(private val binding: SelectionTaskItem) : RecyclerView.ViewHolder(binding.root) {
        fun bind(item: TaskInfo) {
            binding.headerCardChallenge.text = item.title
            binding.taskShortDescription.text = item.description
            // Visibility and text are both set on every bind. A recycled row that showed a group
            // is hidden again when the new item's group name is null or empty.
            binding.taskGroupNameText.isVisible = !item.taskGroupName.isNullOrEmpty()
            binding.taskGroupNameText.text = item.taskGroupName
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder =
        TaskViewHolder(SelectionTaskItem.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: TaskViewHolder, position: Int) = holder.bind(getItem(position))

    private class TaskInfoDiff : DiffUtil.ItemCallback<TaskInfo>() {
        override fun areItemsTheSame(oldItem: TaskInfo, newItem: TaskInfo) = oldItem.id == newItem.id
        override fun areContentsTheSame(oldItem: TaskInfo, newItem: TaskInfo) = oldItem == newItem
    }
}
