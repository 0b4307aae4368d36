/*
 * Shows a list of Tasks in a RecyclerView. ListAdapter computes changes between submitted lists
 * with TaskDiffCallback. Each row shows the task's name and short description, plus a group name
 * label that appears only when isNotEmpty accepts the group name.
 */
package app.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.binding.SelectionTaskItem
import app.extensions.isNotEmpty
import com.norvolio.wannawell.model.Tasks

internal class TaskAdapter : ListAdapter<Tasks, TaskAdapter.TaskViewHolder>(TaskDiffCallback()) {

  inner class TaskViewHolder(private val binding: SelectionTaskItem) : RecyclerView.ViewHolder(binding.root) {

    fun bind(currentItem: Tasks) {
      binding.headerCardChallenge.text = currentItem.name
      binding.taskShortDescription.text = currentItem.shortDescription
      // Visibility and text are both set on every bind, so a recycled row that showed a group
      // hides the label for a task without one.
      binding.taskGroupNameText.isVisible = isNotEmpty(currentItem.groupName)
      binding.taskGroupNameText.text = currentItem.groupName
    }
  }

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TaskViewHolder {
    // attachToRoot is false because RecyclerView attaches the row view itself.
    val binding = SelectionTaskItem.inflate(LayoutInflater.from(parent.context), parent, false)
    return TaskViewHolder(binding)
  }

  override fun onBindViewHolder(holder: TaskViewHolder, position: Int) {
    holder.bind(getItem(position)!!)
  }

  /**
   * areItemsTheSame compares whole objects with ==, while areContentsTheSame compares only id.
   */
  class TaskDiffCallback : DiffUtil.ItemCallback<Tasks>() {
    override fun areItemsTheSame(oldItem: Tasks, newItem: Tasks): Boolean =
      oldItem == newItem

    override fun areContentsTheSame(oldItem: Tasks, newItem: Tasks): Boolean =
      oldItem.id == newItem.id
  }
}
