/*
 * Binds one directive task to a task card view and routes its clicks to the callbacks held in
 * DirectiveTaskCardArgs. bind fills the text rows first, then the card's checked state and swipe
 * setup, then the complete button. Swipe and the complete button both follow the same showTimer
 * flag of the UI model. create inflates the card layout without attaching it to the parent, so the
 * RecyclerView can attach it itself. One SwipeBackgroundHelper lives in each holder and is reused
 * on every rebind.
 */
package app.directive2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.binding.TaskItemBinding
import app.challenge.model.DirectiveTask
import app.extensions.isNotEmpty
import app.taskcard.TaskUiModel
import com.norvolio.wannawell.R

class DirectiveTaskCardViewHolder(
    binding: TaskItemBinding,
    directiveTaskCardArgs: DirectiveTaskCardArgs,
) : BindingViewHolder<TaskItemBinding>(binding) {

    private val args = directiveTaskCardArgs
    private val backgroundHelper = SwipeBackgroundHelper()

    private fun onChallengeNameClick(task: DirectiveTask, view: View) {
        args.onChallengeNameClicked(task)
    }

    private fun bindChallengeName(task: DirectiveTask) {
        binding.taskChallengeName.text = task.parentChallenge.name
        // The row is hidden with GONE rather than INVISIBLE, so it takes no space when the flag is
        // off.
        binding.taskChallengeName.visibility = if (args.showParentChallengeName) View.VISIBLE else View.GONE
        // Listeners are set again on each bind, so a recycled view reports the task it shows now
        // and not an earlier one.
        binding.taskChallengeName.setOnClickListener { onChallengeNameClick(task, it) }
    }

    private fun onCompleteClick(task: DirectiveTask, view: View) {
        args.onTaskCompleteClick(task)
    }

    private fun bindCompleteButton(uiModel: TaskUiModel, task: DirectiveTask) {
        // The complete button is enabled and shown only while showTimer is true; otherwise it is
        // gone and disabled.
        binding.taskCompleteButton.isEnabled = uiModel.showTimer
        binding.taskCompleteButton.visibility = if (uiModel.showTimer) View.VISIBLE else View.GONE
        binding.taskCompleteButton.setOnClickListener { onCompleteClick(task, it) }
    }

    private fun bindGoals(task: DirectiveTask) {
        binding.taskGoals.text = task.description
        // An empty description collapses the goals row.
        binding.taskGoals.visibility = if (task.description.isNotEmpty()) View.VISIBLE else View.GONE
    }

    private fun bindSwipe(uiModel: TaskUiModel) {
        val taskMainLayout = binding.root
        val taskContainerCard = binding.taskCardContainer

        with(backgroundHelper) {
            // with brings the helper's member extension into scope so it can be called on the root
            // SwipeLayout; swipe is enabled only when showTimer is true.
            taskMainLayout.applySwipeEnabled(uiModel.showTimer, taskContainerCard)
        }
    }

    private fun onCheckboxClick(task: DirectiveTask, view: View) {
        args.onTaskClick(task)
    }

    private fun bindCheckbox(uiModel: TaskUiModel) {
        val task = uiModel.task as DirectiveTask
        binding.taskCardContainer.isChecked = task.isDone

        bindSwipe(uiModel)

        binding.taskCardContainer.setOnClickListener { onCheckboxClick(task, it) }
    }

    private fun bindTask(task: DirectiveTask) {
        binding.taskName.text = task.name
        bindGoals(task)
        bindChallengeName(task)
    }

    fun bind(currentItem: TaskUiModel) {
        // The model's task must be a DirectiveTask; any other type makes this cast throw
        // ClassCastException before anything is bound.
        val task = currentItem.task as DirectiveTask
        bindTask(task)
        bindCheckbox(currentItem)
        bindCompleteButton(currentItem, task)
    }

    companion object {
        fun create(
            inflater: LayoutInflater,
            parent: ViewGroup,
            directiveTaskCardArgs: DirectiveTaskCardArgs,
        ): DirectiveTaskCardViewHolder {
            val binding = TaskItemBinding.bind(
                inflater.inflate(
                    R.layout.item_directive_task_card, parent, false
                )
            )
            return DirectiveTaskCardViewHolder(binding, directiveTaskCardArgs)
        }
    }
}
