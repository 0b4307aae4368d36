/*
 * Shows task models as cards and leaves card type, holder creation and binding to a
 * TaskCardFactory. getItemViewType asks the factory for each item's type. onCreateViewHolder
 * checks that type and builds the matching holder. onBindViewHolder hands the holder and model
 * back to the factory. Items are matched by task id.
 */
package app.taskcard

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * RecyclerView adapter for task cards.
 */
class TaskCardAdapter(private val taskCardFactory: TaskCardFactory) :
    ListAdapter<TaskUiModel, RecyclerView.ViewHolder>(TaskCardDiffCallback()) {

    override fun getItemViewType(position: Int): Int {
        // Out-of-range positions fall back to the default type, 0, which isKnownViewType rejects
        // in onCreateViewHolder.
        return if (position in currentList.indices) {
            taskCardFactory.viewTypeOf(getItem(position))
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        // require throws IllegalArgumentException for an unknown type before the factory is asked.
        require(TaskCardFactory.isKnownViewType(viewType)) { "Unknown view type $viewType" }
        return taskCardFactory.createViewHolder(viewType, inflater, parent)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val taskUiModel = getItem(position)
        // Fails on a holder of a class the factory does not create.
        require(taskCardFactory.isSupportedHolder(holder)) { "Unknown view holder $holder" }
        taskCardFactory.bind(holder, taskUiModel)
    }

    /**
     * DiffUtil callback for task items.
     */
    class TaskCardDiffCallback : DiffUtil.ItemCallback<TaskUiModel>() {
        override fun areItemsTheSame(oldItem: TaskUiModel, newItem: TaskUiModel): Boolean {
            return oldItem.task.id == newItem.task.id
        }

        override fun areContentsTheSame(oldItem: TaskUiModel, newItem: TaskUiModel): Boolean {
            return oldItem == newItem
        }
    }
}
